package app.surveys.db;

import announcements.Announcement;

/**
 * An announcement whose assets' download has ended: app.tasks2.ExecutionTracesCleanupTask (kind 1)
 * marks its assets downloaded (status 1), app.tasks2.ApmLogCleanupTask (kind 1) failed (status 2).
 */
public final class ContextHolder {
    public final Announcement holder;

    public ContextHolder(Announcement announcement) {
        this.holder = announcement;
    }
}
