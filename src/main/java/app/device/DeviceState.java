package app.device;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * What the device says about this app.
 */
public final class DeviceState {
    private DeviceState() {
    }

    /** Whether the system ranks this app's process as foreground. */
    public static boolean isAppInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String name = context.getApplicationInfo().processName;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
