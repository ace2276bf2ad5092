package callbacks;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import ma.ActivityHost;

/**
 * A broadcast receiver the SDK registers on an activity (ma.ActivityRegisterTask): it hears the
 * screen going off while the activity is shown.
 */
public class ActivityReceiver extends BroadcastReceiver {
    public final ActivityHost host;

    public ActivityReceiver(ActivityHost host) {
        this.host = host;
    }

    public void register(Activity activity) {
        activity.registerReceiver(this, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    public void unregister(Activity activity) {
        activity.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        logging.InstabugLog.logDebug("IBG-Core", "screen off: " + intent.getAction());
    }
}
