/*
 * Collects view state for user steps and captures screenshots from a drawable on a background
 * executor. It holds weak references to views, taken one level at a time, up to a cap of 60.
 * collectFromRefs walks a list of weak group references and passes each live group to
 * collectChildViews. That method adds the group's children to viewRefs and, when a list is
 * supplied, adds the children that are groups to it for the next level. The lists are instance
 * state kept across calls until resetState replaces them.
 */
package app.drametec;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.report4.EventPayload;
import touch.ViewEventReporter;
import app.threads.BackgroundExecutor;

public final class ViewHierarchyCollector {

    public static ViewHierarchyCollector sInstance;
    public ArrayList drawables = new ArrayList<>();
    public ArrayList viewRefs = new ArrayList<>();
    public ArrayList groupRefs = new ArrayList<>();
    public ArrayList containers = new ArrayList<>();
    public ArrayList steps = new ArrayList<>();
    public EventPayload cache = new EventPayload();
    public StringBuilder builder = new StringBuilder();

    public ViewHierarchyCollector() {

        resetState();
    }

    public static boolean hasContentDescription(View view) {
        // A description that is not null but empty counts as absent.
        return view.getContentDescription() != null && view.getContentDescription().length() > 0;
    }

    public void captureScreenshot(final View view, final Drawable drawable, final UserStepsRecorder step,
                                  final ViewEventReporter viewEventReporter) {
        // The timestamp is taken before the job is submitted, so it marks when the capture was
        // requested, not when it runs.
        final long startingTimeStamp = System.currentTimeMillis();
        final ScreenshotCallback screenshotCallback = new ScreenshotCallback(this, viewEventReporter, step, view);
        // With a null drawable nothing is submitted and the callback is never used.
        if (drawable != null) {
            BackgroundExecutor.submit(new com.instabug.library.util.c_2(startingTimeStamp, drawable, screenshotCallback));
        }
    }

    // Records the direct children of the group, stopping once 60 views are held
    public void collectChildViews(final ViewGroup viewGroup, List childGroups) {
        // The cap is checked before each add, so viewRefs can reach 60 but never go past it. If it
        // already holds 55 and the group has 10 children, only the first 5 are added.
        for (int i = 0; i < viewGroup.getChildCount() && viewRefs.size() < 60; ++i) {
            viewRefs.add(new WeakReference(viewGroup.getChildAt(i)));
            // Entries added to childGroups do not count toward the 60-view cap.
            if (viewGroup.getChildAt(i) instanceof ViewGroup && childGroups != null) {
                childGroups.add(new WeakReference((ViewGroup) viewGroup.getChildAt(i)));
            }
        }
    }

    public void collectFromRefs(List viewGroup, List childGroups) {
        // Each entry must be a WeakReference to a ViewGroup, and cleared references are skipped.
        // The cap is checked here as well, so no more groups are visited once 60 views are held.
        for (int i = 0; i < viewGroup.size() && viewRefs.size() < 60; ++i) {
            final Object currentWeakReference = viewGroup.get(i);
            final ViewGroup currentViewGroup = (ViewGroup) ((WeakReference) currentWeakReference).get();
            if (currentViewGroup != null) {
                collectChildViews(currentViewGroup, childGroups);
            }
        }
    }

    /**
     * Each list is replaced with a new one rather than cleared, so references that callers took
     * earlier keep their old contents.
     */
    public void resetState() {
        viewRefs = new ArrayList();
        drawables = new ArrayList();
        groupRefs = new ArrayList();
        containers = new ArrayList();
        steps = new ArrayList();
        builder = new StringBuilder();
        cache = new EventPayload();
    }


}
