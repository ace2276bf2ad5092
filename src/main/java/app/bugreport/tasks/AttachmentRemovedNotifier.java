/*
 * Passes an attachment-removed event to the owner's view through its weak view reference.
 * onAttachmentRemoved runs only when the reference is set and its target has not been cleared;
 * otherwise the event is dropped.
 */
package app.bugreport.tasks;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import core.model.Attachment;
import ui2.WeakPresenter;

public final class AttachmentRemovedNotifier implements Runnable {
    public final ReportTask owner;
    public final Attachment attachment;

    public AttachmentRemovedNotifier(ReportTask task, Attachment attachment) {
        this.owner = task;
        this.attachment = attachment;
    }

    @Override
    public final void run() {
        WeakPresenter presenter = this.owner;
        Attachment attachment = this.attachment;
        Reference viewRef = (WeakReference)presenter.viewRef;
        if(viewRef != null) {
            ReportPresenter2 view = (ReportPresenter2)viewRef.get();
            if(view != null) {
                view.onAttachmentRemoved(attachment);
            }
        }
    }
}
