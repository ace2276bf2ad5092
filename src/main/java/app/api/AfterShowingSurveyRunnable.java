package app.api;

import surveys.SurveysManager;

/** Once a survey is on screen, it counts as shown (surveys.SurveysManager.afterShowingSurvey). */
public final class AfterShowingSurveyRunnable implements Runnable {
    @Override
    public void run() {
        SurveysManager.getInstance().afterShowingSurvey();
    }
}
