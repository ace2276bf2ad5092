package app.taldetec;

import app.fenrotix.v_2;
import app.api.AppContext;
import hangmodel.FatalHang;
import hangregistry.ServiceRegistry;
import np.n_2;

/**
 * Given to each FetchThread. On a fatal hang it records the hang first, then drains pending work
 * on the calling thread.
 */
public final class FatalHangCallback extends n_2 implements mp.l_2 {
    public final FeatureFetcher owner;

    public FatalHangCallback(FeatureFetcher featureFetcher) {
        super(1);
        this.owner = featureFetcher;
    }

    @Override
    public final Object N(Object obj) {
        FatalHang fatalHang = (FatalHang) obj;
        np.l_2.f(fatalHang, "fatalHang");
        ServiceRegistry serviceRegistry = ServiceRegistry.INSTANCE;
        ServiceRegistry.getHangDetector().record(AppContext.getContext(), fatalHang);
        this.owner.flushPendingWork();
        return v_2.a;
    }
}
