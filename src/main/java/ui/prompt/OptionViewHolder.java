/*
 * Holds the container, icon, title and description views of one option row, looked up once per
 * inflated row. The adapter stores it as the row's tag for reuse. Any field is null if the layout
 * lacks that id, so callers check each one.
 */
package ui.prompt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.instabug.library.R;

public final class OptionViewHolder {
    public View container;
    public TextView description;
    public ImageView icon;
    public TextView title;

    public OptionViewHolder(View view) {
        this.container = view.findViewById(R.id.instabug_prompt_option_container);
        this.icon = (ImageView) view.findViewById(R.id.instabug_prompt_option_icon);
        this.title = (TextView) view.findViewById(R.id.instabug_prompt_option_title);
        this.description = (TextView) view.findViewById(R.id.instabug_prompt_option_description);
    }
}
