/*
 * View holder that scans a row's direct children once and keeps the last EditText, the last other
 * TextView and the last remaining view it finds.
 */
package app.list;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RowViewHolder extends RecyclerView.ViewHolder {

    public TextView label;
    public EditText input;
    public View extraView;

    public RowViewHolder(View view) {
        super(view);
        // A view that is not a LinearLayout leaves all three fields null.
        if (view instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) view;
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                // EditText is tested first because it is itself a TextView and would otherwise be
                // stored as the label.
                if (child instanceof EditText) {
                    input = (EditText)child;
                } else if (child instanceof TextView) {
                    label = (TextView)child;
                } else {
                    extraView = child;
                }
            }
        }
    }
}
