/*
 * Removes one attachment from the current report held by ReportingManager and, when it has a local
 * path, deletes that file. For the two video types it also drops the "video.path" entry from the
 * default in-memory cache. Only a successful delete posts an AttachmentRemovedNotifier so the
 * owner's view hears of the removal.
 */
package app.bugreport.tasks;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

import app.lanvalin.ReportingManager;
import app.cache.CacheEntry;
import app.cache.CacheManager;
import app.threads.BackgroundExecutor;
import core.model.Attachment;
import logging.DebugLog;

public final class AttachmentRemovalTask implements Runnable {
    public final ReportTask owner;
    public final Attachment attachment;

    public AttachmentRemovalTask(ReportTask owner, Attachment attachment) {
        this.owner = owner;
        this.attachment = attachment;
    }

    @Override
    public final void run() {
        ReportTask owner = this.owner;
        Attachment attachment = this.attachment;
        owner.getClass();

        DebugLog.log("IBG-BR", "Removing attachment: " + attachment.name);
        // The attachments list is cast to CopyOnWriteArrayList, so the removal relies on the
        // report keeping that list type.
        if(ReportingManager.getInstance().currentReport != null) {
            ((CopyOnWriteArrayList)ReportingManager.getInstance().currentReport.getAttachments()).remove(attachment);
        }

        // With no local path the attachment still leaves the report, but no file is deleted and no
        // notifier is posted.
        if(attachment.localPath == null) {
            return;
        }

        File prevVideoFile = new File(attachment.localPath);
        if((Attachment.AttachmentType.EXTRA_VIDEO.equals(attachment.type)) || (Attachment.AttachmentType.GALLERY_VIDEO.equals(attachment.type))) {
            DebugLog.log("IBG-BR", "Removing video attachment");
            CacheEntry cache = CacheManager.getInstance().getCache("DEFAULT_IN_MEMORY_CACHE_KEY");
            if(cache != null) {
                if(cache.remove("video.path") != null) {
                    DebugLog.log("IBG-BR", "video attachment removed successfully");
                }
            }

            if(ReportingManager.getInstance().currentReport != null) {
                ReportingManager.getInstance().currentReport.getClass();
            }
        }

        // delete() returns false when the file is missing or cannot be removed, and then nothing
        // is posted.
        if(prevVideoFile.delete()) {
            DebugLog.log("IBG-BR", "attachment removed successfully");
            BackgroundExecutor.post(new AttachmentRemovedNotifier(owner, attachment));
        }
    }
}
