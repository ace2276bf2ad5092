/*
 * Function that FeatureFetcher hands to each FetchThread it starts. It records a received
 * FatalHang with the registry's hang detector under the app context, then flushes the owning
 * FeatureFetcher's pending work.
 */
package app.taldetec;

import kotlin.Unit;
import app.api.AppContext;
import hangmodel.FatalHang;
import hangregistry.ServiceRegistry;
import kotlin.jvm.internal.Lambda;

public final class FatalHangCallback extends Lambda implements kotlin.jvm.functions.Function1 {
    public final FeatureFetcher owner;

    public FatalHangCallback(FeatureFetcher featureFetcher) {
        super(1);
        this.owner = featureFetcher;
    }

    @Override
    public final Object invoke(Object obj) {
        FatalHang fatalHang = (FatalHang) obj;
        // A null argument throws before anything is recorded or flushed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fatalHang, "fatalHang");
        ServiceRegistry serviceRegistry = ServiceRegistry.INSTANCE;
        ServiceRegistry.getHangDetector().record(AppContext.getContext(), fatalHang);
        this.owner.flushPendingWork();
        return Unit.INSTANCE;
    }
}
