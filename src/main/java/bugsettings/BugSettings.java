/*
 * Keeps one lazily created settings object per process, whose volatile fields let any thread see
 * the latest value another thread wrote. By default every attachment type is on and both required
 * flags are off.
 */
package bugsettings;

import app.api.SubmitCallback;

/**
 * The bug-reporting feature's settings, one per process, as the public API sets them.
 */
public final class BugSettings {
    private static BugSettings instance;

    public volatile AttachmentTypes attachmentTypes = new AttachmentTypes(true, true, true, true);
    public volatile boolean fieldRequired;
    public volatile boolean extraFieldRequired;
    public volatile boolean defaultFields = true;
    public volatile boolean thanksDialogEnabled = true;
    public volatile SubmitCallback onSdkDismissCallback;

    /**
     * Synchronized, so two threads calling it first still share one instance.
     */
    public static synchronized BugSettings getInstance() {
        if (instance == null) {
            instance = new BugSettings();
        }
        return instance;
    }
}
