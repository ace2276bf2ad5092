package device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

/** Whether the user restricted the app's background work (Android 9 and later). */
public final class DeviceState {
    private DeviceState() {
    }

    public static boolean isRestricted(Context context) {
        if (Build.VERSION.SDK_INT < 28) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isBackgroundRestricted();
    }
}
