package app.bugreport.tasks;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.drametec.TabSelectListener;

/**
 * The tab listeners that report tab selections as user steps, kept per fragment class so that
 * they are removed when the fragment detaches (see app.startup.FragmentLifecycleListener).
 */
public final class ReportingRequests {
    private final Map<String, List<Object[]>> tabListeners = new HashMap<>();

    /** The tab layouts in the view's hierarchy, the view itself included; null when none. */
    public static ArrayList<View> findTabLayouts(View view) {
        ArrayList<View> found = new ArrayList<>();
        collect(view, found);
        return found.isEmpty() ? null : found;
    }

    private static void collect(View view, ArrayList<View> found) {
        if (view instanceof TabLayout) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }

    public synchronized void addTabListeners(String screenName, ArrayList<View> tabLayouts) {
        List<Object[]> added = new ArrayList<>();
        for (View view : tabLayouts) {
            TabSelectListener listener = new TabSelectListener(screenName);
            ((TabLayout) view).addOnTabSelectedListener(listener);
            added.add(new Object[]{view, listener});
        }
        List<Object[]> previous = tabListeners.put(screenName, added);
        if (previous != null) added.addAll(previous);
    }

    public synchronized void removeTabListeners(String screenName) {
        List<Object[]> added = tabListeners.remove(screenName);
        if (added != null) {
            for (Object[] pair : added) {
                ((TabLayout) pair[0]).removeOnTabSelectedListener((TabLayout.OnTabSelectedListener) pair[1]);
            }
        }
    }
}
