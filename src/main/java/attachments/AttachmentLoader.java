package attachments;

import java.io.File;

import app.cache.AttachmentStore;
import app.report3.Report;
import core.model.Attachment;

/**
 * Removes a bug report's attachments once it is done with: their files and their rows.
 */
public final class AttachmentLoader {
    private AttachmentLoader() {
    }

    public static void cleanUp(Report report) {
        for (Attachment attachment : report.attachments) {
            if (attachment.localPath != null) {
                new File(attachment.localPath).delete();
            }
        }
        AttachmentStore.deleteByReportId(report.id);
    }
}
