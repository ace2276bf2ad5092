/*
 * Zero-argument Kotlin function building an OsVersionState from the registry's ThemeManager; the
 * registry wraps it in a lazy, so it runs on first access.
 */
package app.state2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OsVersionStateFactory extends Lambda implements Function0 {
    public final VersionStateRegistry owner;

    public OsVersionStateFactory(VersionStateRegistry registry) {
        super(0);
        this.owner = registry;
    }

    @Override
    public final Object invoke() {
        return new OsVersionState(owner.core);
    }
}
