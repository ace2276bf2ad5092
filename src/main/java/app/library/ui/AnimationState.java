/*
 * Animation phases; the callbacks here reset items to NOT_STARTED.
 */
package app.library.ui;

public enum AnimationState {
    NOT_STARTED,
    ANIMATION_STARTED,
    TRANSLATION_STOPPED,
    ANIMATION_COMPLETE
}
