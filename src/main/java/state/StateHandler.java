package state;

/**
 * A piece of the bug reporting that runs while the SDK is enabled: stopped, then released, when
 * the SDK is disabled (app.surveys.SurveySubmitCallback).
 */
public interface StateHandler {
    void stop();

    void release();
}
