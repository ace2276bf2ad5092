package wb;

import fc.AttachmentInfo;

/**
 * The bug report screen's host, which opens an attachment for it while a screen reader is on.
 */
public interface ReportEventHandler {
    void openAttachment(AttachmentInfo attachmentInfo);
}
