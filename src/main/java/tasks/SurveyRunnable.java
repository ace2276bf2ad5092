package tasks;

import announcements.Announcement;
import app.surveys.db.AnnouncementInsertTask;

/**
 * Background work on an announcement; kind 1 stores it, with its details, as it stands (after
 * its answers were sent, as synced).
 */
public final class SurveyRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public SurveyRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            new AnnouncementInsertTask((Announcement) owner, false, true).run();
        }
    }
}
