package network;

/**
 * A file sent as one part of a multipart request.
 */
public final class FilePart {
    public final String name;
    public final String fileName;
    public final String filePath;
    public final String contentType;

    public FilePart(String name, String fileName, String filePath, String contentType) {
        this.name = name;
        this.fileName = fileName;
        this.filePath = filePath;
        this.contentType = contentType;
    }
}
