package callbacks;

import android.app.Activity;

/**
 * A broadcast receiver the SDK registers on an activity.
 */
public interface ActivityReceiver {
    void unregister(Activity activity);
}
