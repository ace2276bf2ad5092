/*
 * Passes a SelectionListener to the WeakPresenter constructor.
 */
package app.list;

public final class ListenerAdapter extends ui2.WeakPresenter {
    public ListenerAdapter(SelectionListener listener) {
        super(listener);
    }
}
