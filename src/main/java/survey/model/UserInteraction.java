package survey.model;

import java.io.Serializable;

/**
 * How the user has dealt with a survey (the SDK's user_interaction): answered, dismissed, shown
 * and when, its event index and its sync state (a SyncStatus code), with the survey's targeting,
 * which callers read as target, targeting or eventsHolder.
 */
public class UserInteraction implements Serializable {
    /** The row of user_interaction it is: the survey's id, the user's uuid and the action type. */
    public long surveyId;
    public String uuid;
    public int actionOnType;
    public boolean answered;
    public boolean cancelled;
    public boolean shouldShowAgain = true;
    public boolean alreadyShown;
    public long dismissedAt;
    public long shownAt;
    public long lastShownAt;
    public int shownCount;
    public int attemptCount;
    public int eventIndex = -1;
    public int sessionCounter;
    public int state = 2;

    public final SurveyTarget target = new SurveyTarget();
    public final SurveyTarget targeting = target;
    public final SurveyTarget eventsHolder = target;
}
