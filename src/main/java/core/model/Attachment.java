package core.model;

/**
 * A file attached to a bug report; id is its row in the attachments table (see AttachmentStore).
 */
public class Attachment {
    public long id = -1;
    public String name;
    public String localPath;
}
