package fh;

import android.content.Context;

import com.instabug.library.networkv2.NetworkManager;

import java.io.File;

/**
 * The SDK's asset cache: files of chat messages (a remote video, say) downloaded once into the
 * app's cache directory and kept there, through the SDK's network layer.
 */
public final class a_2 {
    private a_2() {
    }

    /** Told when an asset is on the device (a), or could not be downloaded (b). */
    public interface a_3 {
        void a(di.a_2 asset);

        void b(Throwable error);
    }

    /** The asset for the file at url: where the cache keeps it. */
    public static di.a_2 a(Context context, String url) {
        File directory = new File(context.getCacheDir(), "instabug_assets");
        return new di.a_2(new File(directory, Integer.toHexString(url.hashCode()) + "_" + new File(url).getName()), url);
    }

    /** Downloads the asset (NetworkManager, into a .part file first) unless the cache holds it already, on the calling thread. */
    public static void b(di.a_2 asset, a_3 callback) {
        if (asset.n.exists()) {
            callback.a(asset);
            return;
        }
        File partial = new File(asset.n.getPath() + ".part");
        try {
            asset.n.getParentFile().mkdirs();
            network.HttpRequest.Builder download = new network.HttpRequest.Builder();
            download.url = asset.o;
            download.downloadFile = partial;
            new NetworkManager().perform(NetworkManager.REQUEST_NORMAL, new network.HttpRequest(download));
            if (!partial.renameTo(asset.n)) {
                throw new java.io.IOException("Could not keep " + asset.n);
            }
        } catch (Exception e) {
            partial.delete();
            callback.b(e);
            return;
        }
        callback.a(asset);
    }
}
