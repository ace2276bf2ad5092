package core.model;

import java.io.File;

/** A file the SDK keeps in its cache (app.cache.AssetsMemoryCache deletes it when emptied). */
public final class AttachmentRef {
    public final File file;

    public AttachmentRef(File file) {
        this.file = file;
    }
}
