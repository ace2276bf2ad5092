/*
 * Shows one announcement after a delay. It sleeps for the survey's configured delay, then builds a
 * UiObserver for the announcement, stores it in the shared ServiceHolder singleton and registers
 * it with ActivityTracker. If the sleep is interrupted, nothing is shown, and the interruption is
 * logged only for types 101 and 100.
 */
package app.announcements;

import app.dispatch.ServiceHolder;
import display.UiObserver;
import announcements.Announcement;
import app.api.ActivityTracker;
import logging.InstabugLog;

public final class AnnouncementScheduler implements Runnable {
    public final AnnouncementManager owner;
    public final Announcement announcement;

    public AnnouncementScheduler(AnnouncementManager owner, Announcement announcement) {
        this.owner = owner;
        this.announcement = announcement;
    }

    @Override
    public final void run() {
        try {
            // The 1000L makes the product a long, so a large delay in seconds cannot overflow int;
            // for example, a delay of 5 sleeps 5000 ms.
            Thread.sleep(announcement.survey.settings.timing.delaySeconds * 1000L);

            final ServiceHolder serviceHolder = ServiceHolder.getInstance();
            serviceHolder.uiObserver = new UiObserver(serviceHolder, announcement);
            ActivityTracker.getInstance().register(serviceHolder.uiObserver);
        } catch (InterruptedException e) {
            String errMessage = "Something went wrong while scheduling ";

            if (announcement.type == 101) {
                errMessage += "update msg announcement";
            } else if (announcement.type == 100) {
                errMessage += "what's new announcement";
            } else {
                // Any other announcement type ends here without writing to the log.
                return;
            }

            InstabugLog.w("IBG-Surveys", errMessage, e);
        }
    }
}
