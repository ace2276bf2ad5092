/*
 * A Function0 singleton behind AnrManager's featureFlagsLazy: invoke reads
 * Providers.networkProvider and casts it to FeatureFlags, and the lazy calls it only once.
 */
package app.anr;

import app.provider.factory.Providers;

import flags.FeatureFlags;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FeatureFlagsHolder extends Lambda implements Function0 {
    public static final FeatureFlagsHolder INSTANCE = new FeatureFlagsHolder();

    public FeatureFlagsHolder() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (FeatureFlags) Providers.networkProvider.getValue();
    }
}
