package ui.viewhierarchy;

/**
 * Owns one view-hierarchy capture: each step of the chain checks cancelled before it goes on.
 */
public class ViewHierarchyCaptor {
    public volatile boolean cancelled;
}
