package survey.tasks;

import java.util.ArrayList;
import java.util.List;

import hierarchy.ViewHierarchyCallback;

/**
 * The class whose lock the survey tasks hold; it also walks a captured view hierarchy.
 */
public final class SurveyStore {
    /** The node, then every node under it, depth first; a null node gives an empty list. */
    public static List flattenHierarchy(ViewHierarchyCallback node) {
        ArrayList flat = new ArrayList();
        if (node != null) {
            flat.add(node);
            for (Object child : node.children) {
                flat.addAll(flattenHierarchy((ViewHierarchyCallback) child));
            }
        }
        return flat;
    }
}
