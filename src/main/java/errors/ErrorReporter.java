package errors;

/**
 * Hears the exception a piece of the SDK's work failed with (app.surveys.SurveySubmitCallback
 * hands it on to its {@link ErrorCallback}).
 */
public interface ErrorReporter {
    void onException(Exception exception);
}
