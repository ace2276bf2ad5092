package loader;

/** Loads what a report shows (a bitmap, a recording) off the main thread and tells its listener how it went. */
public final class BitmapLoader {
    private BitmapLoader() {
    }

    /** Told of a load's error, its progress and its end. */
    public interface BitmapListener {
        void onLoadError(Throwable t);

        void onComplete();

        void onProgress(long progress);
    }
}
