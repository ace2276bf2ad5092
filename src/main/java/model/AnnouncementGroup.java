package model;

import java.util.ArrayList;

/**
 * One group of an announcement: its id and its items ({@link AnnouncementItem}).
 */
public class AnnouncementGroup {
    public long id;
    public ArrayList items;
}
