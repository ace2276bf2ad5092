/*
 * A Kotlin no-argument function object: each invoke builds a fresh SdkVersionState from the owning
 * registry's core, read at call time rather than at construction.
 */
package app.state2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the SdkVersionState that the registry's sdkVersion holder returns.
 */
public final class SdkVersionStateFactory extends Lambda implements Function0 {
    public final VersionStateRegistry owner;

    public SdkVersionStateFactory(VersionStateRegistry registry, int arity) {
        super(arity);
        this.owner = registry;
    }

    @Override
    public final Object invoke() {
        return new SdkVersionState(owner.core);
    }
}
