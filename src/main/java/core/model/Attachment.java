package core.model;

/**
 * A file attached to a bug report; id is its row in the attachments table (see AttachmentStore).
 */
public class Attachment {
    public long id = -1;
    public String name;
    public String localPath;
    public AttachmentType type;
    /** Whether the file is stored encrypted. */
    public boolean encrypted;

    /** What a file attached to a report holds. */
    public enum AttachmentType {
        VIEW_HIERARCHY
    }
}
