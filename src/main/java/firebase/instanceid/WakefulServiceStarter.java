/*
 * Starts a service while holding a shared, reference-counted wake lock for at most one minute. The
 * intent is marked so that starting the same intent again does not take another count. The wake
 * lock is created on the first call and kept in a static field, and every call runs under one
 * static lock.
 */
package firebase.instanceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import wakelock.TimedWakeLock;

import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.GuardedBy;

public final class WakefulServiceStarter {
    /**
     * One minute: TimeUnit converts 1 to 60000 milliseconds, passed to each acquire.
     */
    public static final long timeoutMillis = TimeUnit.MINUTES.toMillis(1);
    @GuardedBy("WakeLockHolder.syncObject")
    public static TimedWakeLock wakeLock;
    public static final Object lock = new Object();

    public static ComponentName startWakefulService(Context context, Intent intent) {
        synchronized (lock) {
            if (wakeLock == null) {
                TimedWakeLock newWakeLock = new TimedWakeLock(context);
                wakeLock = newWakeLock;
                newWakeLock.wakeLock.setReferenceCounted(true);
                newWakeLock.timeoutEnabled = true;
            }
            // The flag is read before it is set. A first call sees false and acquires, while a
            // repeat call with the same intent sees true and skips acquiring.
            boolean wasWakeful = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            ComponentName startService = context.startService(intent);
            // When startService returns null, no service was started and no lock is taken, though
            // the intent keeps its wakeful mark.
            if (startService == null) {
                return null;
            }
            // Only the first start of an intent takes the wake lock
            if (!wasWakeful) {
                wakeLock.acquire(timeoutMillis);
            }
            return startService;
        }
    }
}
