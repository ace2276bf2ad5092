package crashdata;

import app.cache.AttachmentStore;

/**
 * The attachments stored for crashes, keyed by the crash's id.
 */
public final class AttachmentLoader {
    private AttachmentLoader() {
    }

    public static void deleteAttachmentsByCrashId(String crashId) {
        AttachmentStore.deleteByReportId(crashId);
    }
}
