package app.steps;

/**
 * What a user-steps recorder keeps of a session's steps (app.drametec.UserStepsRecorder.config).
 */
public final class RecorderConfig {
}
