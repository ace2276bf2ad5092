package preferences;

import android.content.SharedPreferences;

/**
 * The SDK's preferences, as handed out by storage.SharedPreferencesFactory.
 */
public interface SharedPreferences2 extends SharedPreferences {
}
