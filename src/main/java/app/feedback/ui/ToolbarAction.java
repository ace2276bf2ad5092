package app.feedback.ui;

/**
 * One button of a feature-request toolbar: an icon, a text or a vote button; the callback runs on
 * a tap.
 */
public final class ToolbarAction {
    public enum Type { ICON, TEXT, VOTE }

    public final int iconResId;
    public final int textResId;
    public final Dismissible callback;
    public final Type type;

    /** typeCode counts from 1: 1 an icon, 2 a text, 3 a vote button. */
    public ToolbarAction(int iconResId, int textResId, Dismissible callback, int typeCode) {
        this.iconResId = iconResId;
        this.textResId = textResId;
        this.callback = callback;
        this.type = Type.values()[typeCode - 1];
    }
}
