/*
 * Callbacks added to ActivityHost for an item index being selected or removed.
 */
package app.list;

import ui2.ActivityHost;

public interface SelectionListener extends ActivityHost {
    public abstract void onItemSelected(int index);

    public abstract void onItemRemoved(int index);
}
