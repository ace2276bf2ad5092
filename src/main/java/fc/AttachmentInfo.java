package fc;

/**
 * An attachment of the bug report as the screen hands it to its host to be opened: the screen's
 * title, the file's path and the description the attachment is read out by.
 */
public final class AttachmentInfo {
    public final String title;
    public final String path;
    public final String description;

    public AttachmentInfo(String title, String path, String description) {
        this.title = title;
        this.path = path;
        this.description = description;
    }
}
