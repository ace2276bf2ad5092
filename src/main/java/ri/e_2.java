package ri;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * The SDK's screenshot of an activity: its window is drawn into a bitmap on the main thread and
 * handed to the capture callback (g9.p0_2).
 */
public final class e_2 {
    private e_2() {
    }

    public static void a(Activity activity, g9.p0_2 callback) {
        activity.runOnUiThread(() -> {
            try {
                View window = activity.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
                window.draw(new Canvas(bitmap));
                callback.onCapture(bitmap);
            } catch (RuntimeException e) {
                callback.onError(e);
            }
        });
    }
}
