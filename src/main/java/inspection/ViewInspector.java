package inspection;

import ui.viewhierarchy.ViewHierarchyInspector;

/**
 * The one view-hierarchy inspection of the process (guarded by this class's lock).
 */
public final class ViewInspector {
    public static ViewHierarchyInspector instance;

    private ViewInspector() {
    }
}
