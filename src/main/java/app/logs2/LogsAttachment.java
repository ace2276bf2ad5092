/*
 * Describes an attachment of type LOGS, identified by a name. createTask builds an AttachmentTask
 * from a new PolishStrings and that name.
 */
package app.logs2;

import app.attachment.Attachment;
import app.attachment.AttachmentTask;
import core.model.Attachment.AttachmentType;
import app.localization.PolishStrings;

public final class LogsAttachment extends Attachment {
    public final String name;
    public final AttachmentType type;

    @Override
    public final AttachmentType getType() {
        return this.type;
    }

    public LogsAttachment(String str) {
        this.name = str;
        // The type is fixed to LOGS here, so getType never returns anything else.
        this.type = AttachmentType.LOGS;
    }

    @Override
    public final AttachmentTask createTask() {
        return new AttachmentTask(new PolishStrings(), this.name);
    }
}
