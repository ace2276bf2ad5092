/*
 * Holds a message draft's text, label, selection flag and count; the constructor fills text and
 * selected.
 */
package app.report3;

public final class MessageDraft {

    public CharSequence text;
    public String label;
    public boolean selected;
    public int count;

    public MessageDraft(String text, String label, boolean selected, String messageActionId) {
        this.text = text;
        this.selected = selected;
    }
}
