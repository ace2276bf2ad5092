/*
 * Forwards to ListView's canScrollList and scrollListBy; EdgeScrollListener's per-frame step
 * scrolls through scrollListBy.
 */
package app.widget;

import android.widget.ListView;

public final class ListViewScroll {

    public static boolean canScrollList(ListView listView, int direction) {
        return listView.canScrollList(direction);
    }

    public static void scrollListBy(ListView listView, int y) {
        listView.scrollListBy(y);
    }
}
