/*
 * Builds the shared store lazily on first access through StorageProvider.instance.
 */
package app.session3;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ProviderHolder {
    public static final Lazy provider = LazyKt.lazy(StorageProvider.instance);
}
