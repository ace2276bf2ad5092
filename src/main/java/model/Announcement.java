package model;

import java.util.ArrayList;

/**
 * An announcement as its assets are downloaded (events2.CoreUtils.downloadAnnouncementAssets): its
 * title and its groups of items ({@link AnnouncementGroup}).
 */
public class Announcement {
    public String title;
    public ArrayList groups;
}
