package surveys;

/** The version of the surveys' responses endpoint the SDK sends to. */
public final class SurveyConstants {
    public static final int version = 1;
}
