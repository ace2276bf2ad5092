package app.taldetec;

import app.hangs.HangConfig;
import hangregistry.ServiceRegistry;
import np.n_2;

/**
 * Despite the name, this supplies the registry's HangConfig. FeatureFetcher checks
 * isFatalHangsAvailable2 on it before fetching.
 */
public final class FeatureRepositoryFactory extends n_2 implements mp.a_2 {
    public static final FeatureRepositoryFactory INSTANCE = new FeatureRepositoryFactory();

    @Override
    public final Object h0() {
        ServiceRegistry serviceRegistry = ServiceRegistry.INSTANCE;
        return (HangConfig) ServiceRegistry.hangConfig.getValue();
    }

    public FeatureRepositoryFactory() {
        super(0);
    }
}
