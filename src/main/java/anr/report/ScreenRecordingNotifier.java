package anr.report;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import com.instabug.library.R;

import app.ui.text.AppStateChecker;
import x2.q_2;

import java.util.Locale;

// Notification utility for screen recording.
public abstract class ScreenRecordingNotifier {
    // Show a notification as a foreground service.
    public static void showForegroundNotification(Service service, int messageResId, int notificationId) {
        q_2 builder;
        // From API 26 a notification needs a channel; it is created once at low importance, then
        // reused by id.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null && notificationManager.getNotificationChannel("ibg-screen-recording") == null) {
                notificationManager.createNotificationChannel(new NotificationChannel("ibg-screen-recording", "Screen Recording Service", NotificationManager.IMPORTANCE_LOW));
            }
            builder = new q_2(service, "ibg-screen-recording");
        } else {
            // Channels do not exist before API 26, so no channel id is passed.
            builder = new q_2(service, null);
        }
        builder.c(2, false);
        builder.c(16, true);
        builder.s.icon = R.drawable.ibg_core_ic_instabug_logo;
        Context context = service.getApplicationContext();
        Locale locale = AppStateChecker.getLocale(context);
        // The message is localized with the locale from AppStateChecker, using the application
        // context.
        builder.f = q_2.b(RtlUtils.getLocalizedString(messageResId, context, locale, null));
        // notificationId must not be 0 for startForeground.
        service.startForeground(notificationId, builder.a());
    }
}
