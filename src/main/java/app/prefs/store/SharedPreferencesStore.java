/*
 * Builds preference entries from a default value and key; lazyStore creates one HashMap on first
 * access.
 */
package app.prefs.store;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SharedPreferencesStore {

  public static final Lazy lazyStore = LazyKt.lazy(HashMapFactory.INSTANCE);

  public static InstabugSharedPreferences preferencesFor(Object value, String str) {
    return new InstabugSharedPreferences(str, value);
  }
}
