package info;

/**
 * What the repro-steps list hands on when a step is tapped: its title, the path of its
 * screenshot and its name.
 */
public final class AttachmentInfo {
    public final String title;
    public final String path;
    public final String name;

    public AttachmentInfo(String title, String path, String name) {
        this.title = title;
        this.path = path;
        this.name = name;
    }
}
