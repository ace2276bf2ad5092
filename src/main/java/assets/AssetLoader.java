package assets;

import callbacks.AssetListener;
import core.model.AttachmentRef;

/**
 * Loads the files of the SDK's asset cache (fh.a_2) for their users.
 */
public final class AssetLoader {
    private AssetLoader() {
    }

    /** Told when an asset is on the device and kept (onAssetReady), then that the load is over. */
    public interface AssetObserver extends AssetListener {
        void onAssetReady(AttachmentRef file);

        void onComplete();
    }
}
