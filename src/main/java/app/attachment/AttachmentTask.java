package app.attachment;

import app.localization.LocalizedStrings;

/**
 * The work that produces a report's attachment: the attachment's name, with the string table it
 * is built with.
 */
public final class AttachmentTask {
    public final LocalizedStrings strings;
    public final String name;

    public AttachmentTask(LocalizedStrings strings, String name) {
        this.strings = strings;
        this.name = name;
    }
}
