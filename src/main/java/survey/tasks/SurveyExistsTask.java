/*
 * Job that returns true when SurveyStore.getSurvey finds a survey for the id and false when it
 * returns null.
 */
package survey.tasks;

import jobs.Job;

public final class SurveyExistsTask implements Job {
    public final long surveyId;

    @Override
    public final Object run() {
        return SurveyStore.getSurvey(this.surveyId) != null;
    }

    public SurveyExistsTask(long surveyId) {
        this.surveyId = surveyId;
    }
}
