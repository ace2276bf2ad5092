/*
 * Supplies a survey together with a long timestamp.
 */
package survey.model;

public interface SurveySource {
    long getTimestamp();

    Survey getSurvey();
}
