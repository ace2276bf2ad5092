/*
 * Job that returns whatever SurveyStore.getSurvey gives for its id, or null when no survey is
 * found.
 */
package survey.tasks;

import java.util.concurrent.TimeUnit;

import jobs.Job;

public final class SurveyFetchTask implements Job {
    public final long surveyId;

    /**
     * Uses System.nanoTime converted to milliseconds as the id; that clock has an arbitrary
     * origin.
     */
    public SurveyFetchTask() {
        this.surveyId = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
    }

    @Override
    public final Object run() {
        return SurveyStore.getSurvey(this.surveyId);
    }

    public SurveyFetchTask(long surveyId) {
        this.surveyId = surveyId;
    }
}
