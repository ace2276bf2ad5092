/*
 * Callbacks the survey presenter uses to reach its screen. Through it the presenter asks for
 * dialogs and reports outcomes such as shown, answered, rated, later or skipped. It also casts
 * getHost to a FragmentActivity for the Google Play review flow.
 */
package app.survey.ui;

import ui2.ActivityHost;
import records.AttachmentRecord;

public interface SurveyPromptView extends ActivityHost {

    /** The activity the prompt is shown in (a fragment's host). */
    Object getHost();

    void onSurveyShown(AttachmentRecord survey);

    void onSurveyLater(AttachmentRecord survey);

    void onSurveySkipped(AttachmentRecord survey);

    void onSurveyRated(AttachmentRecord survey);

    void showConfirmDialog(String text, String primaryButtonTitle, String secondaryButtonTitle);

    void showRateDialog(String text, String primaryButtonTitle, String secondaryButtonTitle);

    void onSurveyAnswered(AttachmentRecord survey);
}
