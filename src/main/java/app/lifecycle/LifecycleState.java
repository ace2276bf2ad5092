/*
 * Names three lifecycle stages: start, resume and finish.
 */
package app.lifecycle;

public enum LifecycleState {
    START,
    RESUME,
    FINISH;
}
