/*
 * Recolors views in place: tintBackground sets the color on the current background if it is a
 * shape, gradient or plain color drawable, and tintImage applies a color filter to an image view.
 */
package anr.report;

import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.ImageView;

// Utility class for applying colors to views and image views.
public final class ViewColors {
    public static void tintBackground(View view, int color) {
        Drawable background = view.getBackground();
        // Any other background type, or a null background, is left unchanged with no error.
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(color);
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(color);
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background).setColor(color);
        }
    }

    public static void tintImage(int color, ImageView imageView) {
        if (imageView != null) {
            // SRC_ATOP keeps the image's alpha, so transparent pixels stay transparent while
            // opaque ones take the color.
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
