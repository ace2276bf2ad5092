/*
 * Names activity lifecycle stages; the resume step posts RESUMED to LifecycleEventSource.
 */
package app.startup;

public enum ActivityState {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED
}
