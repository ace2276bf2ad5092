package widget;

import android.content.res.ColorStateList;

import com.google.android.material.textfield.TextInputLayout;

/** Colours a text input layout's hint and box in one colour; a missing layout is skipped. */
public final class InputLayoutTint {
    public static void setColor(TextInputLayout layout, int color) {
        if (layout == null) return;
        ColorStateList colors = ColorStateList.valueOf(color);
        layout.setHintTextColor(colors);
        layout.setBoxStrokeColor(color);
    }
}
