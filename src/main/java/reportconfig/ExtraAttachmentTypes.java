package reportconfig;

/**
 * The attachments a report may add beyond the first screenshot.
 */
public final class ExtraAttachmentTypes {
    public final boolean extraScreenshot;
    public final boolean imageFromGallery;
    public final boolean screenRecording;

    public ExtraAttachmentTypes(boolean extraScreenshot, boolean imageFromGallery, boolean screenRecording) {
        this.extraScreenshot = extraScreenshot;
        this.imageFromGallery = imageFromGallery;
        this.screenRecording = screenRecording;
    }
}
