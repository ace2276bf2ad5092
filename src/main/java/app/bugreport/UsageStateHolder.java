/*
 * Holds the usage store behind a lazy value, created on first access through UsageStateProvider.
 */
package app.bugreport;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class UsageStateHolder {
    public static final Lazy state = LazyKt.lazy(UsageStateProvider.INSTANCE);
}
