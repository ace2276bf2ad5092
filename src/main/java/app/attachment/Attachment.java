package app.attachment;

import core.model.Attachment.AttachmentType;

/**
 * Something a report can carry: its type, and the task that produces it (see app.logs2.LogsAttachment).
 */
public abstract class Attachment {
    public abstract AttachmentType getType();

    public abstract AttachmentTask createTask();
}
