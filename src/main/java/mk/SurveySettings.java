package mk;

/** The survey settings the app can change: whether a positive answer to a prompt asks for a rating. */
public final class SurveySettings {
    public static volatile boolean showInAppRatingQuestion = true;

    public static boolean shouldShowInAppRatingQuestion() {
        return showInAppRatingQuestion;
    }
}
