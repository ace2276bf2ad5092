/*
 * Wraps one partial wake lock created per instance. timeoutEnabled, set before acquire, chooses
 * between a hold that expires by itself and an open-ended one.
 */
package wakelock;

import android.content.Context;
import android.os.PowerManager;

/**
 * A partial wake lock that, when timeouts are on, releases itself after the given time.
 */
public final class TimedWakeLock {
    public final PowerManager.WakeLock wakeLock;
    public boolean timeoutEnabled;

    public TimedWakeLock(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder");
    }

    public void acquire(long timeoutMillis) {
        if (timeoutEnabled) {
            wakeLock.acquire(timeoutMillis);
        } else {
            wakeLock.acquire();
        }
    }

    /**
     * Checking isHeld first stops a release that comes after the timeout has ended the hold from
     * throwing, as WakeLock.release does on an unheld lock.
     */
    public void release() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
