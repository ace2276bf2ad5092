package reportconfig;

import app.api.SubmitCallback;

/**
 * Settings shared by every kind of report, one per process.
 */
public final class ReportSettings {
    private static ReportSettings instance;

    public volatile ExtraAttachmentTypes attachmentTypes = new ExtraAttachmentTypes(true, true, true);
    public volatile SubmitCallback dismissCallback;

    public static synchronized ReportSettings getInstance() {
        if (instance == null) {
            instance = new ReportSettings();
        }
        return instance;
    }
}
