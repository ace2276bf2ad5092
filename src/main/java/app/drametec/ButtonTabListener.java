/*
 * Describes a tapped tab as a user step and hands it to a ViewEventReporter, then unregisters
 * itself. Selecting or reselecting a tab both lead to reportTabSelection. That method writes a
 * description into the EventPayload cached by the ViewHierarchyCollector and reports it with the
 * UserStepsRecorder. Icon-only tabs outside the registered tab views go to a background task
 * instead. Because the listener removes itself after the first report, it must be added again for
 * each later step to be captured.
 */
package app.drametec;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import app.report4.EventPayload;
import app.threads.BackgroundExecutor;
import touch.ViewEventReporter;

public final class ButtonTabListener implements TabLayout.OnTabSelectedListener {
    public final TabLayout tabs;
    public final UserStepsRecorder userStepsRecorder;
    public final ViewEventReporter viewEventsDispatcher;
    public final ViewHierarchyCollector viewHierarchyCollector;

    public ButtonTabListener(ViewHierarchyCollector viewHierarchyCollector, TabLayout tabLayout, ViewEventReporter viewEventReporter, UserStepsRecorder userStepsRecorder) {
        this.viewHierarchyCollector = viewHierarchyCollector;
        this.tabs = tabLayout;
        this.viewEventsDispatcher = viewEventReporter;
        this.userStepsRecorder = userStepsRecorder;
    }

    /**
     * Chooses the description in this order: the tab's text, then its view's content description,
     * then the generic "a button". A tab with no text but an icon, whose layout is not a
     * registered tab view, takes the background path. The cached payload object is changed in
     * place, so its previous description is overwritten.
     */
    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public final void reportTabSelection(TabLayout.Tab tab, TabLayout tabLayout) {
        if (tab != null) {
            CharSequence charSequence = tab.getText();
            if (!TextUtils.isEmpty(charSequence)) {
                // For a tab titled Home, the payload description becomes: the button "Home".
                String format = String.format("the button \"%s\"", charSequence.toString());
                EventPayload eventPayload = this.viewHierarchyCollector.cache;
                eventPayload.viewDescription = format;
                this.viewEventsDispatcher.report(this.userStepsRecorder, eventPayload);
            } else if (tab.getIcon() == null || ViewUtils.isViewInTabs(tabLayout)) {
                View view = tab.view;
                CharSequence contentDescription = view == null ? null : view.getContentDescription();
                if (!TextUtils.isEmpty(contentDescription)) {
                    String format = String.format("the button \"%s\"", tab.view == null ? null : tab.view.getContentDescription());
                    EventPayload eventPayload2 = this.viewHierarchyCollector.cache;
                    eventPayload2.viewDescription = format;
                    this.viewEventsDispatcher.report(this.userStepsRecorder, eventPayload2);
                } else {
                    EventPayload eventPayload3 = this.viewHierarchyCollector.cache;
                    eventPayload3.viewDescription = "a button";
                    this.viewEventsDispatcher.report(this.userStepsRecorder, eventPayload3);
                }
            } else {
                // Icon-only tab: the step is reported through the callback
                ViewHierarchyCollector viewHierarchyCollector = this.viewHierarchyCollector;
                Drawable drawable = tab.getIcon();
                UserStepsRecorder userStepsRecorder = this.userStepsRecorder;
                ViewEventReporter viewEventReporter = this.viewEventsDispatcher;
                long currentTimeMillis = System.currentTimeMillis();
                ScreenshotCaptureCallback screenshotCaptureCallback = new ScreenshotCaptureCallback(viewHierarchyCollector, viewEventReporter, userStepsRecorder);
                // The timestamp is captured before the task is queued and is passed along with the
                // icon and the callback.
                if (drawable != null) {
                    BackgroundExecutor.execute(new com.instabug.library.util.c_2(currentTimeMillis, drawable, screenshotCaptureCallback));
                }
            }
        } else {
            // A null tab still reports the cached payload, carrying whatever description it held
            // before.
            this.viewEventsDispatcher.report(this.userStepsRecorder, this.viewHierarchyCollector.cache);
        }
        // One-shot listener: detach after reporting
        tabLayout.removeOnTabSelectedListener(this);
    }

    /**
     * Reselection is reported exactly like selection; both use the TabLayout stored at
     * construction.
     */
    @Override // com.google.android.material.tabs.TabLayout.c_2
    public final void onTabReselected(TabLayout.Tab tab) {
        reportTabSelection(tab, this.tabs);
    }

    @Override // com.google.android.material.tabs.TabLayout.c_2
    public final void onTabSelected(TabLayout.Tab tab) {
        reportTabSelection(tab, this.tabs);
    }

    @Override // com.google.android.material.tabs.TabLayout.c_2
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
