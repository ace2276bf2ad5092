/*
 * A memory cache registered as "assets_memory_cache" whose clear also deletes each cached
 * attachment's file.
 */
package app.cache;

import java.util.ArrayList;

import core.model.AttachmentRef;
import logging.CoreLog;

public final class AssetsMemoryCache extends MemoryCache {
    public AssetsMemoryCache() {
        super("assets_memory_cache");
    }

    @Override
    public final void clear() {
        for (AttachmentRef assetRef : (ArrayList<AttachmentRef>) getValues()) {
            // A failed delete is only logged as false; clearing still continues.
            CoreLog.log("IBG-Core", "Delete file: " + assetRef.file.getPath() + "," + assetRef.file.delete());
        }
        // Runs after the loop, because the entries must still be present for their files to be
        // found.
        super.clear();
    }
}
