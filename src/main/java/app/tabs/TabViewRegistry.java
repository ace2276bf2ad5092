package app.tabs;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The tab views the user steps know of (app.drametec.ViewUtils.isViewInTabs), weakly held. */
public final class TabViewRegistry {
    private static final TabViewRegistry instance = new TabViewRegistry();

    public final Set<View> tabViews = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static TabViewRegistry getInstance() {
        return instance;
    }
}
