/*
 * Keeps at most one replacement text per key in an enum-keyed map: set stores or overwrites it,
 * and get reads it back, with null for a key never set.
 */
package app.api;

import java.util.EnumMap;
import java.util.Map;

/**
 * Texts that replace the SDK's own wording on its screens, one per {@link Key}.
 */
public final class CustomTextPlaceHolder {
    public enum Key {
        REPORT_ADD_ATTACHMENT_HEADER,
        ADD_IMAGE_FROM_GALLERY,
        ADD_VIDEO,
        ADD_EXTRA_SCREENSHOT,
        REPORT_DISCARD_DIALOG_NEGATIVE_ACTION,
        COMMENT_FIELD_HINT_FOR_BUG_REPORT,
        COMMENT_FIELD_HINT_FOR_FEEDBACK,
        CONVERSATIONS_LIST_TITLE,
        CONVERSATION_TEXT_FIELD_HINT,
        CHATS_TEAM_STRING_NAME,
        REPORT_DISCARD_DIALOG_BODY,
        REPORT_DISCARD_DIALOG_TITLE,
        REPORT_DISCARD_DIALOG_POSITIVE_ACTION,
        EMAIL_FIELD_HINT,
        REPORT_FEEDBACK_DESCRIPTION,
        REPORT_FEEDBACK,
        INVALID_EMAIL_MESSAGE,
        COMMENT_FIELD_INSUFFICIENT_CONTENT,
        INVOCATION_HEADER,
        VIDEO_RECORDING_FAB_BUBBLE_HINT,
        REPORT_BUG,
        REPORT_BUG_DESCRIPTION,
        REPORT_QUESTION,
        REPORT_QUESTION_DESCRIPTION,
        REPORT_SUCCESSFULLY_SENT,
        SUCCESS_DIALOG_HEADER,
        FEATURES_REQUEST_ADD_FEATURE_THANKS_MESSAGE
    }

    /**
     * EnumMap rejects a null key on put, so set(null, ...) throws; a second set for the same key
     * replaces the first. Nothing here is synchronized.
     */
    private final Map<Key, String> texts = new EnumMap<>(Key.class);

    public void set(Key key, String text) {
        texts.put(key, text);
    }

    /** The text the app set for the key, or null. */
    public String get(Key key) {
        return texts.get(key);
    }
}
