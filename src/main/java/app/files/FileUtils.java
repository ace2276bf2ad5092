package app.files;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.InputStream;

import app.api.AppContext;

/**
 * File checks of the SDK's public calls.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Whether the file behind the uri can be read and is at most maxMegabytes long; without an
     * application context, or when the file can't be read, it is not allowed.
     */
    public static boolean isFileSizeAllowed(Uri uri, double maxMegabytes) {
        Context context = AppContext.getApplicationContext();
        if (context == null || uri == null) {
            return false;
        }
        long size;
        try (AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
            size = descriptor == null ? -1 : descriptor.getLength();
        } catch (Exception e) {
            size = -1;
        }
        if (size == AssetFileDescriptor.UNKNOWN_LENGTH || size < 0) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in == null) {
                    return false;
                }
                size = 0;
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    size += n;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return size <= maxMegabytes * 1024 * 1024;
    }
}
