/*
 * Kotlin no-argument function, shared as INSTANCE, that returns the HangConfig held by
 * ServiceRegistry's lazy hangConfig. FeatureFetcher's featureProvider is built from it, so the
 * config is first read on first use.
 */
package app.taldetec;

import app.hangs.HangConfig;
import hangregistry.ServiceRegistry;
import kotlin.jvm.internal.Lambda;

public final class FeatureRepositoryFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final FeatureRepositoryFactory INSTANCE = new FeatureRepositoryFactory();

    @Override
    public final Object invoke() {
        ServiceRegistry serviceRegistry = ServiceRegistry.INSTANCE;
        return (HangConfig) ServiceRegistry.hangConfig.getValue();
    }

    public FeatureRepositoryFactory() {
        super(0);
    }
}
