/*
 * Reloads cached announcements and attaches a survey to each. The session id is read once and used
 * for every load. Announcements whose load returns null are dropped. The rest are passed to
 * BackgroundExecutor as one BackgroundTask, but only when at least one announcement remains.
 */
package app.announcements;

import cache.AnnouncementCache;
import announcements.Announcement;
import java.util.ArrayList;
import loaders.AttachmentLoader;
import survey.model.Survey;
import session.SessionIdProvider;
import app.messaging.BackgroundTask;
import app.threads.BackgroundExecutor;

public final class AnnouncementsFetchTask implements Runnable {

    public final AnnouncementManager owner;

    public AnnouncementsFetchTask(AnnouncementManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ArrayList<Announcement> parsedAnnouncements = AnnouncementCache.getAnnouncements();
        // An empty cache skips the session lookup and all loading.
        if (!parsedAnnouncements.isEmpty()) {
            String sessionId = SessionIdProvider.getSessionId();
            ArrayList<Announcement> announcements = new ArrayList<>();
            for (Announcement announcement : parsedAnnouncements) {
                Survey survey = AttachmentLoader.loadAttachment(
                        announcement.id,
                        1,
                        sessionId);
                if (survey != null) {
                    // This changes the cached Announcement object in place rather than a copy made
                    // here.
                    announcement.survey = survey;
                    announcements.add(announcement);
                }
            }
            if (!(announcements.isEmpty()))
                BackgroundExecutor.execute(new BackgroundTask(announcements, 3));
        }
    }
}
