/*
 * Keeps a process-wide flag for whether bug-reporting usage is exceeded and mirrors it in a shared
 * preferences file. setUsageExceeded updates the static fields and writes the flag with apply().
 * loadUsageExceeded reads the flag back, defaulting to false. Both methods lock the singleton and
 * set loaded, marking that the flag has been set or read.
 */
package app.bugreport;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.AppContext;

import kotlin.Unit;

import storage.SharedPreferencesFactory;

import preferences.SharedPreferences2;
import prefs.SharedPreferencesEditor;

public final class BugReportUsageStore implements UsageExceededListener {
    /**
     * Volatile, so reads made outside the lock see the latest write.
     */
    public static volatile boolean usageExceeded;
    public static boolean loaded;
    public static final BugReportUsageStore INSTANCE = new BugReportUsageStore();

   @Override
   public final synchronized void setUsageExceeded(boolean usageExceeded) {
      BugReportUsageStore.usageExceeded = usageExceeded;
      BugReportUsageStore.loaded = true;
      // Without a context there are no preferences, so the value lives only in memory for this
      // process.
      SharedPreferences2 preferences = BugReportUsageStore.getPreferences();
      SharedPreferences.Editor editor;
      if (preferences == null) {
          editor = null;
      } else {
          editor = preferences.edit();
      }

      if (editor != null) {
         SharedPreferences.Editor updatedEditor = ((SharedPreferencesEditor)editor).putBoolean("bug_reporting_usage_exceeded", usageExceeded);
         if (updatedEditor != null) {
             updatedEditor.apply();
         }
      }
   }

   /**
    * Returns null when no application context is set.
    */
   public static SharedPreferences2 getPreferences() {
       Context context = AppContext.getContext();
       return context == null ? null : SharedPreferencesFactory.getSharedPreferences(context, "instabug_bug_reporting");

   }

    public final void loadUsageExceeded() {
        synchronized (this) {
            SharedPreferences2 preferences = BugReportUsageStore.getPreferences();
            // Stays false when preferences are unavailable or hold no entry for the key.
            boolean value = false;
            if (preferences != null) {
                value = preferences.getBoolean("bug_reporting_usage_exceeded", false);
            }

            BugReportUsageStore.loaded = true;
            BugReportUsageStore.usageExceeded = value;
            Unit unit = Unit.INSTANCE;
        }
    }
}
