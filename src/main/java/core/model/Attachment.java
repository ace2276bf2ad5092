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

    /** What an attached file is. */
    public enum AttachmentType {
        ATTACHMENT_FILE,
        EXTRA_VIDEO,
        GALLERY_VIDEO,
        LOGS,
        VIEW_HIERARCHY,
        VISUAL_USER_STEPS
    }
}
