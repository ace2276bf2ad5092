package app.prefs.store;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HashMapFactory extends Lambda implements Function0 {
    /**
     * Single shared instance; invoke makes a new empty HashMap per call.
     */
    public static final HashMapFactory INSTANCE = new HashMapFactory();

    public HashMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HashMap<>();
    }
}
