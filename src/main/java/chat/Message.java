package chat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One chat message as the SDK's backend sends it in a chat sync: its id, its conversation, its
 * text and when it was sent (ISO-8601, UTC; time holds it in milliseconds). read is set once the
 * user has seen it, outgoing for the messages the user sent. type is the kind the messages screen
 * draws (app.chat.ui.MessagesAdapter): TYPE_TEXT, TYPE_IMAGE, TYPE_AUDIO or TYPE_VIDEO; an
 * attachment has its url on the backend and, once on the device, its localPath; actions are the
 * buttons (chat.MessageAction) an incoming message offers. audioState is 1 while an audio message
 * is stopped and 2 while it plays.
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

    /** The kinds a chat sync names, by type: "text", "image", "audio" and "video". */
    public static final String[] KINDS = {"text", "image", "audio", "video"};

    /**
     * Reads what a message of a chat sync may carry beside its text (kept so in
     * chatdata.ConversationsStore): its sender's name and picture, its kind and file, its actions.
     */
    public void readDetails(JSONObject json) throws JSONException {
        senderName = json.optString("sender_name", null);
        senderAvatarUrl = json.optString("sender_avatar_url", null);
        type = Math.max(TYPE_TEXT, Arrays.asList(KINDS).indexOf(json.optString("type", "text")) + 1);
        url = json.optString("url", null);
        JSONArray list = json.optJSONArray("actions");
        if (list != null) {
            actions = new ArrayList();
            for (int i = 0; i < list.length(); i++) {
                actions.add(new MessageAction(list.getJSONObject(i).getString("title"), list.getJSONObject(i).optString("url", null)));
            }
        }
    }

    /** Puts what readDetails reads into json, and gives it back. */
    public JSONObject putDetails(JSONObject json) throws JSONException {
        json.put("sender_name", senderName).put("sender_avatar_url", senderAvatarUrl).put("type", KINDS[type - 1]).put("url", url);
        if (actions != null) {
            JSONArray list = new JSONArray();
            for (Object action : actions) {
                list.put(new JSONObject().put("title", ((MessageAction) action).title).put("url", ((MessageAction) action).url));
            }
            json.put("actions", list);
        }
        return json;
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
