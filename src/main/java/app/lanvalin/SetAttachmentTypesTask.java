/*
 * Applies the bug report's attachment-type choices to three shared settings holders. It sets the
 * session's initial-screenshot flag, builds a four-flag AttachmentTypes for BugSettings when that
 * instance exists, and builds a three-flag ExtraAttachmentTypes, without the initial screenshot,
 * for ReportSettings. The no-argument constructor fixes the values at extra screenshot on, gallery
 * image off and screen recording off.
 */
package app.lanvalin;

import capability.CapabilityProvider;

import bugsettings.AttachmentTypes;
import bugsettings.BugSettings;

import logging.InstabugLog;

import reportconfig.ExtraAttachmentTypes;
import reportconfig.ReportSettings;

import settings.SessionState;

import tasks.Task;

public final class SetAttachmentTypesTask implements Task {
    public final boolean extraScreenshot;
    public final boolean imageFromGallery;
    /**
     * Fixed at true by its initializer, so every run turns the initial screenshot on.
     */
    public final boolean initialScreenshot = true;
    public final boolean screenRecording;

    @Override
    public final void run() {
        SessionState.getInstance().initialScreenshot = this.initialScreenshot;
        boolean initial = this.initialScreenshot;
        boolean extra = this.extraScreenshot;
        boolean gallery = this.imageFromGallery;
        boolean recording = this.screenRecording;
        InstabugLog.debug("IBG-BR", "setAttachementTypes: initialScreenshot: " + initial + " extraScreenshot: " + extra + " imageFromGallery: " + gallery + "screenRecording: " + recording);
        // BugSettings.getInstance() may return null. Only this holder is then skipped, and the
        // other two are still written.
        AttachmentTypes attachmentTypes = new AttachmentTypes(initial, extra, gallery, recording);
        CapabilityProvider provider = CapabilityProvider.getInstance();
        provider.getClass();
        BugSettings settings = BugSettings.getInstance();
        if (settings != null) {
            settings.attachmentTypes = attachmentTypes;
        }
        // ReportSettings gets its own object without the initial-screenshot flag.
        ExtraAttachmentTypes extraTypes = new ExtraAttachmentTypes(extra, gallery, recording);
        ReportSettings.getInstance().attachmentTypes = extraTypes;
    }

    public SetAttachmentTypesTask() {
        extraScreenshot = true;
        imageFromGallery = false;
        screenRecording = false;
    }
}
