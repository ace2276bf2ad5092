package inspection;

import ui.viewhierarchy.ViewHierarchyInspector;

/**
 * The one view-hierarchy inspection of the process (guarded by this class's lock) and where it
 * stands.
 */
public final class ViewInspector {
    private static final ViewInspector INSTANCE = new ViewInspector();
    public static ViewHierarchyInspector instance;

    public volatile InspectionStatus status;

    private ViewInspector() {
    }

    public static ViewInspector getInstance() {
        return INSTANCE;
    }

    public void update(InspectionStatus status) {
        this.status = status;
    }
}
