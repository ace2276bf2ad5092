/*
 * Supplies PromptOption rows to a list view. getView inflates or recycles a row, caches its views
 * in an OptionViewHolder tag, and fills in the title, description and icon. Accessibility click
 * hooks are added for list parents. Margins captured from the first fresh row let rows with icons
 * recover from the zeroed margins that rows without icons set.
 */
package ui.prompt;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.instabug.library.R;

import anr.report.AppNameFormatter;
import anr.report.ToastPresenter;
import app.api.AppContext;
import settings.ThemeManager;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;

public final class PromptOptionsAdapter extends BaseAdapter {
    /**
     * Raw list that getItem and getView cast, so every element must be a PromptOption.
     */
    public ArrayList options;

    /**
     * Left, top, right and bottom margins of the first fresh row's title and description, as set
     * by the layout. Null until they are captured, or when the view has no margin params.
     */
    private int[] titleMargins;
    private int[] descriptionMargins;

    private static int[] marginsOf(View view) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return null;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return new int[]{lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin};
    }

    /**
     * A null array or view, or non-margin params, leaves the view unchanged.
     */
    private static void restoreMargins(View view, int[] m) {
        if (m != null && view != null && (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(m[0], m[1], m[2], m[3]);
            view.requestLayout();
        }
    }

    public static String getAppName() {
        return AppContext.getContext() != null ? new AppNameFormatter(AppContext.getContext()).format() : "";
    }

    public PromptOptionsAdapter() {
        this.options = new ArrayList();
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.options.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return (PromptOption) this.options.get(i);
    }

    /**
     * Ids equal positions, matching the position OptionClickListener passes as the id.
     */
    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final boolean hasStableIds() {
        return true;
    }

    @Override // android.widget.Adapter
    @SuppressLint({"ERADICATE_INCONSISTENT_SUBCLASS_RETURN_ANNOTATION"})
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View inflate;
        OptionViewHolder optionViewHolder;
        if (viewGroup == null) {
            return null;
        }
        if (view == null) {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ib_dialog_list_item, viewGroup, false);
            optionViewHolder = new OptionViewHolder(inflate);
            inflate.setTag(optionViewHolder);
            // Margins are captured only once, while a fresh row still has its layout margins and
            // before a bind without an icon has zeroed them.
            if (this.titleMargins == null) {
                this.titleMargins = marginsOf(optionViewHolder.title);
                this.descriptionMargins = marginsOf(optionViewHolder.description);
            }
        } else {
            inflate = view;
            optionViewHolder = (OptionViewHolder) view.getTag();
        }
        // The container becomes clickable and important for accessibility only for AbsListView
        // parents, which OptionClickListener casts to, and only when the accessibility check
        // passes.
        if ((viewGroup instanceof AbsListView) && ToastPresenter.isAccessibilityEnabled()) {
            OptionClickListener optionClickListener = new OptionClickListener(this, viewGroup, inflate, i);
            View view2 = optionViewHolder.container;
            if (view2 != null) {
                view2.setOnClickListener(optionClickListener);
                ViewCompat.setImportantForAccessibility(optionViewHolder.container, 1);
            }
        }
        PromptOption promptOption = (PromptOption) this.options.get(i);
        TextView textView = optionViewHolder.title;
        if (textView != null) {
            textView.setText(promptOption.title);
        }
        if (optionViewHolder.description != null) {
            // An empty or null description hides the view (GONE) and gets no accessibility
            // delegate.
            if (TextUtils.isEmpty(promptOption.description)) {
                optionViewHolder.description.setVisibility(8);
            } else {
                optionViewHolder.description.setVisibility(0);
                optionViewHolder.description.setText(promptOption.description);
                ViewCompat.setAccessibilityDelegate(optionViewHolder.description, new OptionAccessibilityDelegate(this, promptOption));
            }
        }
        ImageView imageView = optionViewHolder.icon;
        if (imageView != null) {
            int i2 = promptOption.iconRes;
            // A zero resource id means no icon. A recycled row may have been zeroed by an earlier
            // bind without an icon, so the captured margins are restored. The icon is then tinted
            // with the theme color using SRC_IN.
            if (i2 != 0) {
                imageView.setImageResource(i2);
                optionViewHolder.icon.setVisibility(0);
                restoreMargins(optionViewHolder.title, this.titleMargins);
                restoreMargins(optionViewHolder.description, this.descriptionMargins);
                Drawable drawable = optionViewHolder.icon.getDrawable();
                ThemeManager.getInstance();
                drawable.setColorFilter(ThemeManager.getThemeColor(), PorterDuff.Mode.SRC_IN);
            } else {
                imageView.setVisibility(8);
                View view3 = optionViewHolder.title;
                if (view3 != null && (view3.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                    ((ViewGroup.MarginLayoutParams) view3.getLayoutParams()).setMargins(0, 0, 0, 0);
                    view3.requestLayout();
                }
                View view4 = optionViewHolder.description;
                if (view4 != null && (view4.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                    ((ViewGroup.MarginLayoutParams) view4.getLayoutParams()).setMargins(0, 4, 0, 0);
                    view4.requestLayout();
                }
            }
        }
        return inflate;
    }
}
