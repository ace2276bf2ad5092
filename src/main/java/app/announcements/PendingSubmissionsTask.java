/*
 * Starts submission of pending items, but only when AnnouncementDbHelper reports at least one
 * ready announcement; otherwise it does nothing.
 */
package app.announcements;

import java.util.List;
import app.surveys.db.AnnouncementDbHelper;
import submissions.PendingSubmissionsManager;

public final class PendingSubmissionsTask implements Runnable {
    @Override
    public final void run() {
        List<?> readyAnnouncements = AnnouncementDbHelper.getReadyAnnouncements();
        if (!readyAnnouncements.isEmpty()) {
            PendingSubmissionsManager.getInstance().submitPending();
        }
    }
}
