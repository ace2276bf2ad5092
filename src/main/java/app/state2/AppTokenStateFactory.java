package app.state2;

import mp.a_2;

import np.n_2;

/**
 * Supplies the AppTokenState that the registry's appToken holder returns.
 */
public final class AppTokenStateFactory extends n_2 implements a_2 {
    public final VersionStateRegistry owner;

    public AppTokenStateFactory(VersionStateRegistry registry) {
        super(0);
        this.owner = registry;
    }

    @Override
    public final Object h0() {
        // Each call builds a new state around the owner's ThemeManager.
        return new AppTokenState(owner.core);
    }
}
