package app.cache;

import android.content.Context;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's cached files: the directory they are kept in ("instabug" in the app's cache), and the
 * memory caches by id.
 */
public final class CacheStore {
    public static final ConcurrentHashMap memoryCache = new ConcurrentHashMap();

    private CacheStore() {
    }

    public static File getCacheDirectory(Context context) {
        File directory = new File(context.getCacheDir(), "instabug");
        directory.mkdirs();
        return directory;
    }
}
