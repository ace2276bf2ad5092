/*
 * Binds EdgeScrollListener to a ListView, which the base class reads back through the listView
 * field when it checks and scrolls the list.
 */
package app.widget;

import android.widget.ListView;

public final class ListViewAutoScroller extends EdgeScrollListener {
    public final ListView listView;

    public ListViewAutoScroller(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
