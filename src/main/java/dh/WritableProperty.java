package dh;

import kotlin.reflect.KProperty;

/** A property delegate that can be written. */
public interface WritableProperty {
    void setValue(Object value, KProperty property);
}
