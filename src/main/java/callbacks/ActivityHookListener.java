package callbacks;

import android.app.Activity;

/**
 * A listener the SDK hooks into an activity's window.
 */
public interface ActivityHookListener {
    void unregister(Activity activity);
}
