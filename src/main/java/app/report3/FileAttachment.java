package app.report3;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

/**
 * Equality uses only id and key; name, path and thumbnail are ignored, so attachments differing
 * only there count as one.
 */
public final class FileAttachment {
    public int id;
    public String name;
    public String key;
    public String path;
    public Bitmap thumbnail;

    public FileAttachment(int attachmentId, String fileName, String fileKey, String filePath, Bitmap thumb) {
        this.id = attachmentId;
        this.name = fileName;
        this.key = fileKey;
        this.path = filePath;
        this.thumbnail = thumb;
    }

    @Override
    @SuppressLint("ERADICATE_INCONSISTENT_SUBCLASS_PARAMETER_ANNOTATION")
    public boolean equals(Object obj) {
        // Identify two file attachments as one if they have the same ID and the same Key
        if (obj instanceof FileAttachment) {
            FileAttachment fa = (FileAttachment) obj;
            // key must be non-null on this object, or equals throws.
            return (this.id == fa.id && this.key.equals(fa.key));
        }
        return false;
    }

    // Constant hash, consistent with equals
    @Override
    public int hashCode() {
        return 88;
    }
}
