package chat;

/**
 * What a recording screen's view hands its controller beside the text (app.recording
 * .RecordingCallback.getPayload), given back to the view with it once both are there
 * (onDataReady); the controller reads nothing of it.
 */
public final class Payload {
}
