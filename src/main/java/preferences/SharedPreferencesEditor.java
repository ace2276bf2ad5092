package preferences;

import android.content.SharedPreferences;

/**
 * The editor of the SDK's preferences ({@link SharedPreferences2#edit()} hands it out).
 */
public interface SharedPreferencesEditor extends SharedPreferences.Editor {
}
