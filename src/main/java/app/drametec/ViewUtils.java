/*
 * Helpers for locating the "vusf" storage directory and for checking whether a view is, or sits
 * under, a tab view kept in TabViewRegistry.
 */
package app.drametec;

import app.tabs.TabViewRegistry;
import storage.StorageHelper;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import java.io.File;
import java.util.Iterator;
import java.util.Set;

public final class ViewUtils {
    public static File getVusfDir(Context context) {
        return StorageHelper.getDirectory(context, "vusf");
    }

    /**
     * Climbs parent links comparing by identity; returns false for a null view or once a parent is
     * not a View, such as the hierarchy root.
     */
    public static boolean isDescendantOf(View view, View view2) {
        if (view == null) {
            return false;
        }
        ViewParent parent = view.getParent();
        if (!(parent instanceof View)) {
            return false;
        }
        if (parent == view2) {
            return true;
        }
        return isDescendantOf((View) parent, view2);
    }

    /**
     * Null registered entries fail the equals test and, passed to isDescendantOf, never match
     * either.
     */
    public static boolean isViewInTabs(View view) {
        Iterator<View> it = ((Set<View>) TabViewRegistry.getInstance().tabViews).iterator();
        while (it.hasNext()) {
            View next = it.next();
            if ((next != null && next.equals(view)) || isDescendantOf(view, next)) {
                return true;
            }
        }
        return false;
    }
}
