package announcements;

import java.io.Serializable;

import survey.model.Survey;
import survey.model.UserInteraction;

/**
 * An announcement (type 100 what's new, 101 update message): its title, its survey (what it shows
 * and when: settings' items and timing) and how the user has dealt with it so far.
 */
public final class Announcement implements Serializable {
    public long id;
    public int type;
    public String title;
    public boolean paused;
    public int assetsStatus;
    public Survey survey;
    public final UserInteraction state = new UserInteraction();

    /** An announcement shows until the user has answered it, then again only when it is to show again. */
    public boolean shouldShow() {
        return !state.answered || state.shouldShowAgain;
    }

    @Override
    public String toString() {
        return "Announcement(id: " + id + ", type: " + type + ", title: " + title + ")";
    }
}
