package app.bugreport.tasks;

/** The bug report screen as its presenter (ReportTask) sees it. */
public interface ReportPresenter2 {
    /** The report's state changed (ReportTask.state): the screen shows it. */
    void onStateChanged();

    /** The attachment was taken out of the report and its file deleted. */
    void onAttachmentRemoved(core.model.Attachment attachment);

    /** The storage permission was granted (app.list.DeferredTask kind 1): the screen goes on with it. */
    void proceed();
}
