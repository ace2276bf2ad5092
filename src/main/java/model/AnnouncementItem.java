package model;

/**
 * One item of an announcement's group; an item with a url has an asset to download.
 */
public class AnnouncementItem {
    public long id;
    public String url;
}
