package bugsettings;

/**
 * Which attachments a bug report offers: the screenshot taken on invocation, extra screenshots,
 * images from the gallery and screen recordings.
 */
public final class AttachmentTypes {
    public final boolean initialScreenshot;
    public final boolean extraScreenshot;
    public final boolean imageFromGallery;
    public final boolean screenRecording;

    public AttachmentTypes(boolean initialScreenshot, boolean extraScreenshot, boolean imageFromGallery, boolean screenRecording) {
        this.initialScreenshot = initialScreenshot;
        this.extraScreenshot = extraScreenshot;
        this.imageFromGallery = imageFromGallery;
        this.screenRecording = screenRecording;
    }
}
