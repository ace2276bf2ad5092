/*
 * Callback contract for start and stop, coded events, and per-activity times or keyed time ranges.
 */
package ma;

import android.app.Activity;

import sa.Event;

public interface ActivityEventListener {
    void start();

    void onEvent(int code, Event event);

    void stop();

    void onActivityTime(Activity activity, long time);

    void onActivityEvent(Activity activity, String key, String value, long startTime, long endTime);
}
