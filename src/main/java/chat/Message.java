package chat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One chat message as the SDK's backend sends it in a chat sync: its id, its conversation, its
 * text and when it was sent (ISO-8601, UTC; time holds it in milliseconds). read is set once the
 * user has seen it, outgoing for the messages the user sent. type is the kind the messages screen
 * draws (app.chat.ui.MessagesAdapter): TYPE_TEXT, TYPE_IMAGE, TYPE_AUDIO or TYPE_VIDEO; an
 * attachment has its url on the backend and, once on the device, its localPath. audioState is 1
 * while an audio message is stopped and 2 while it plays.
 */
public class Message {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int TYPE_VIDEO = 4;

    public final String id;
    public final String chatId;
    public final String body;
    public final String messagedAt;
    public final long time;
    public String senderName;
    public String senderAvatarUrl;
    public boolean read;
    public boolean outgoing;
    public int type = TYPE_TEXT;
    public ArrayList actions;
    public String url;
    public String localPath;
    public int audioState = 1;

    public Message(String id, String chatId, String body, String messagedAt) {
        this.id = id;
        this.chatId = chatId;
        this.body = body;
        this.messagedAt = messagedAt;
        this.time = parseTime(messagedAt);
    }

    /** The type for the kind a chat sync names ("text", "image", "audio" or "video"; text else). */
    public static int typeOf(String kind) {
        switch (kind == null ? "text" : kind) {
            case "image":
                return TYPE_IMAGE;
            case "audio":
                return TYPE_AUDIO;
            case "video":
                return TYPE_VIDEO;
            default:
                return TYPE_TEXT;
        }
    }

    /** The format of messagedAt. */
    public static SimpleDateFormat timeFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static long parseTime(String messagedAt) {
        try {
            return timeFormat().parse(messagedAt).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
