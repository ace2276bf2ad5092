package store;

import java.util.HashMap;

/** A map of named values (app.form.BackPressHandler resolves values with defaults from it). */
public final class ValueMap<K, V> extends HashMap<K, V> {
}
