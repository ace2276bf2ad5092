package listeners;

import android.view.View;

import anr.report.ThemeUtils;
import com.instabug.featuresrequest.R;
import feature.request.ui.NewFeatureFragment;
import theme.ThemeManager;

/**
 * A field of the new-feature form gaining or losing focus: its underline takes the primary colour
 * while it has focus, the theme's underline colour otherwise (field 0 title, 1 description,
 * 2 name, 3 e-mail).
 */
public class FocusChangeListener implements View.OnFocusChangeListener {
    public final NewFeatureFragment fragment;
    public final int field;

    public FocusChangeListener(NewFeatureFragment fragment, int field) {
        this.fragment = fragment;
        this.field = field;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        View underline = field == 0 ? fragment.titleUnderline : field == 1 ? fragment.descriptionUnderline
                : field == 2 ? fragment.nameUnderline : fragment.emailUnderline;
        if (underline == null || fragment.getContext() == null) return;
        underline.setBackgroundColor(hasFocus ? ThemeManager.getInstance().getPrimaryColor()
                : ThemeUtils.getThemeColor(fragment.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
    }
}
