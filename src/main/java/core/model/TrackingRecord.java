/*
 * Plain mutable record of text fields and a timestamp starting at zero.
 */
package core.model;

public final class TrackingRecord {
    public String title;
    public String message;
    public String author;
    public String category;

    public String link;
    public long timestamp = 0;
}
