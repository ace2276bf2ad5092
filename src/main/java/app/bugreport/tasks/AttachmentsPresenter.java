package app.bugreport.tasks;

import ui2.Presenter;

/** The calls the bug report screen makes on its presenter. */
public interface AttachmentsPresenter extends Presenter {
    /** The description the user typed, the whole text after each edit. */
    void onTextEdited(String text);

    /** The report's attachments changed on disk: the screen shows them again. */
    void refreshAttachments();

    /** Takes the attachment out of the current report and deletes its file. */
    void removeAttachment(core.model.Attachment attachment);

    /** The title of the report's category (bug, feedback or question). */
    String getTitle();

    /** What the report's category is for, read out with the screen's heading. */
    String getDescription();
}
