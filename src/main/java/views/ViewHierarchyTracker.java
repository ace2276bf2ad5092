package views;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The views each of the app's screens showed when it last resumed, by the screen's class name. */
public final class ViewHierarchyTracker {
    public final Map<String, ArrayList<View>> trackedViews = new ConcurrentHashMap<>();

    /** Every view under root (root included). */
    public static ArrayList<View> collectViews(View root) {
        ArrayList<View> views = new ArrayList<>();
        ArrayList<View> pending = new ArrayList<>();
        pending.add(root);
        while (!pending.isEmpty()) {
            View view = pending.remove(pending.size() - 1);
            views.add(view);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) pending.add(group.getChildAt(i));
            }
        }
        return views;
    }

    public void trackViews(String screenName, ArrayList views) {
        trackedViews.put(screenName, views);
    }
}
