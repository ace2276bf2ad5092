/*
 * Names fragment lifecycle stages as plain constants with no attached data.
 */
package app.startup;

public enum FragmentState {
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    ATTACHED,
    VIEW_CREATED,
    DETACHED,
}
