package text;

/**
 * Builds file names for the files the SDK saves.
 */
public final class TextUtils2 {
    /** The given prefix (usually a directory path), then the name, then the extension. */
    public static String buildFileName(StringBuilder prefix, String name, String extension) {
        return prefix.append(name).append(extension).toString();
    }
}
