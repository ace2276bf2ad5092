/*
 * Reports a TAB_SELECT event through the EventReporter singleton on each tab selection; unselect
 * and reselect do nothing.
 */
package app.drametec;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final String screenName;

    public TabSelectListener(String screenName) {
        this.screenName = screenName;
    }

    @Override // com.google.android.material.tabs.TabLayout.c_2
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.c_2
    public final void onTabSelected(TabLayout.Tab tab) {
        // With screen name Home and the tab at index 2, the text is "Home - Tab #3" for a plain
        // TabLayout.Tab.
        EventReporter.getInstance().reportEvent("TAB_SELECT", this.screenName + " - " + tab.getClass().getSimpleName() + " #" + (tab.getPosition() + 1), TabLayout.Tab.class.getName());
    }

    @Override // com.google.android.material.tabs.TabLayout.c_2
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
