/*
 * Forwards a click on an option row's container to the parent list as an item click. This lets
 * accessibility services activate the row as if it were tapped in the list.
 */
package ui.prompt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

public final class OptionClickListener implements View.OnClickListener {
    public final PromptOptionsAdapter adapter;
    public final ViewGroup parent;
    public final View itemView;
    /**
     * Row position, also passed as the item id because the adapter's ids equal positions.
     */
    public final int position;

    public OptionClickListener(PromptOptionsAdapter adapter, ViewGroup viewGroup, View view, int i) {
        this.adapter = adapter;
        this.parent = viewGroup;
        this.itemView = view;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewGroup viewGroup = this.parent;
        View view2 = this.itemView;
        int i = this.position;
        ((AbsListView) viewGroup).performItemClick(view2, i, i);
    }
}
