package records;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import survey.model.Condition;
import survey.model.LocaleSettings;
import survey.model.SurveyState;

/**
 * A survey as the SDK keeps it: what it asks (its questions, read as items by the show step), who it
 * targets and how the user has dealt with it so far. The user's interaction is one object that
 * callers read as state, survey or userInteraction. It travels in intents and bundles, so it is
 * Serializable.
 */
public class AttachmentRecord implements Serializable {
    public long surveyId;
    public int surveyType;
    public boolean inAppRating;
    public boolean isGooglePlayAppRating;
    public String title;
    public String token;
    public boolean paused;
    public boolean dismissible;
    public long timestamp;

    public final ArrayList<Question> questions = new ArrayList<>();
    public final List<? extends AttachmentItem> items = questions;
    public ArrayList<String> thanks = new ArrayList<>();
    public LocaleSettings localeSettings = new LocaleSettings();

    public final SurveyState state = new SurveyState();
    public final SurveyState survey = state;
    public final SurveyState userInteraction = state;

    public AttachmentRecord() {
    }

    public AttachmentRecord(long surveyId) {
        this.surveyId = surveyId;
        this.timestamp = surveyId;
    }

    public List<? extends AttachmentItem> getItems() {
        return items;
    }

    public String getConditionsOperator() {
        return state.targeting.conditionsOperator;
    }

    public ArrayList<Condition> getUserEvents() {
        return state.targeting.userEvents;
    }

    /** Every frequency type but 1 (show once) may show the survey again. */
    public boolean isReshowable() {
        return state.target.frequency.type != 1;
    }

    /** Answered and sent to the backend (sync status 3, SYNCED). */
    public boolean hasSubmittedAnswers() {
        return state.answered && state.state == 3;
    }

    public boolean shouldShow() {
        return state.shouldShowAgain;
    }

    /** A survey that isn't paused: its pages follow the user's swipes. */
    public boolean isEnabled() {
        return !paused;
    }
}
