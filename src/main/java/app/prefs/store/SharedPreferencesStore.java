package app.prefs.store;

import app.fenrotix.k_2;

public final class SharedPreferencesStore {

  public static final k_2 lazyStore = new k_2<>(HashMapFactory.INSTANCE);

  /**
   * Takes the value first and the key second, the reverse of the constructor.
   */
  public static InstabugSharedPreferences preferencesFor(Object value, String str) {
    return new InstabugSharedPreferences(str, value);
  }
}
