package chat;

import android.net.Uri;

/**
 * A file the user picked to send with a chat message: where it is and its kind (the
 * attachmentType the chat screen gives, "image" or "video" say).
 */
public final class Attachment {
    public final Uri uri;
    public final String type;

    public Attachment(Uri uri, String type) {
        this.uri = uri;
        this.type = type;
    }
}
