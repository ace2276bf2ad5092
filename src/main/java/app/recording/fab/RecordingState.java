package app.recording.fab;

/** Whether the screen recording's floating button has started the recording. */
public enum RecordingState {
    STOPPED,
    RECORDING
}
