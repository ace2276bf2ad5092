package attachments;

import survey.model.UserInteraction;

/**
 * A stored survey as app.tasks2.ApmLogCleanupTask's reload sees it: path is the survey's key in
 * surveys_table (survey_id), loadedFile the user interaction loaded for it (loader.AttachmentLoader).
 */
public final class AttachmentRecord {
    public final long path;
    public UserInteraction loadedFile;

    public AttachmentRecord(long path) {
        this.path = path;
    }
}
