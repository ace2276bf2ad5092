/*
 * Promotes a service to the foreground with a low-importance, auto-cancelling notification whose
 * text is the given string resource localized for the app's locale. On API 26 and above the
 * channel is created first when absent; below that the builder gets no channel id.
 */
package anr.report;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import com.instabug.library.R;

import app.ui.text.AppStateChecker;
import androidx.core.app.NotificationCompat;

import java.util.Locale;

// Notification utility for screen recording.
public abstract class ScreenRecordingNotifier {
    // Show a notification as a foreground service.
    public static void showForegroundNotification(Service service, int messageResId, int notificationId) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            // A null manager skips channel creation, yet the builder below still uses the channel
            // id.
            if (notificationManager != null && notificationManager.getNotificationChannel("ibg-screen-recording") == null) {
                notificationManager.createNotificationChannel(new NotificationChannel("ibg-screen-recording", "Screen Recording Service", NotificationManager.IMPORTANCE_LOW));
            }
            builder = new NotificationCompat.Builder(service, "ibg-screen-recording");
        } else {
            builder = new NotificationCompat.Builder(service, (String) null);
        }
        builder.setOngoing(false);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.ibg_core_ic_instabug_logo);
        Context context = service.getApplicationContext();
        Locale locale = AppStateChecker.getLocale(context);
        builder.setContentText(RtlUtils.getLocalizedString(messageResId, context, locale, null));
        // The notification is posted under notificationId, so calling again with the same id
        // replaces the earlier notification.
        service.startForeground(notificationId, builder.build());
    }
}
