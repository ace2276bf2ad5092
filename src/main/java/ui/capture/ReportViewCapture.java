package ui.capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import hierarchy.ViewHierarchyCallback;

/**
 * Draws the view of a hierarchy node into a bitmap for the bug report.
 */
public final class ReportViewCapture {
    /** Null when the node has no view or the view has not been laid out yet. */
    public static Bitmap captureViewBitmap(ViewHierarchyCallback hierarchy) {
        View view = hierarchy.view;
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
