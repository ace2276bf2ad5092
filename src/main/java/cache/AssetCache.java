package cache;

/**
 * The SDK's asset loads (anr.report.AssetTask): what a file of the asset cache is loaded for.
 */
public final class AssetCache {
    private AssetCache() {
    }

    /**
     * What a loaded file is handed to: an image's bitmap callback (com.instabug.library.util.ImageSource)
     * or an announcement's asset row and its listener (app.surveys.db.AssetWrapper).
     */
    public interface ContentHolder {
    }
}
