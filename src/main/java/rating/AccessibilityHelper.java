package rating;

import android.view.View;

import java.util.List;

import accessibility.AccessibilityNode;

/**
 * Gives a view's virtual children (such as a rating view's stars) to accessibility services: their
 * ids, each one's node, the one under a point, and what activating one does.
 */
public interface AccessibilityHelper {
    List getVirtualIds();

    void onInitializeNode(int position, AccessibilityNode info);

    int getVirtualIdAt(float x, float y);

    View getHostView();

    void onItemActivated(int position);
}
