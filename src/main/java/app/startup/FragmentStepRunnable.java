/*
 * Turns one fragment lifecycle event into a user step and stores it with a tracker. Nothing is
 * recorded while the app is in the background. Otherwise run builds a TrackingRecord with the
 * current time and the event as its message, picks the title wording by event name and uses the
 * fragment name as author. It then calls refresh on the tracker and adds the record to the
 * tracker's steps list.
 */
package app.startup;

import logging.ErrorReporter;
import core.model.TrackingRecord;
import app.ui.text.AppStateChecker;
import text.MessageFormatter;

public final class FragmentStepRunnable implements Runnable
{
    public final String activityName;
    public final String event;
    public final String fragmentName;
    public final UserStepTracker tracker;
    /**
     * The constructor always sets this to null; it is read only for FRAGMENT_VISIBILITY_CHANGED.
     */
    public final String visibilityChange;
    
    public FragmentStepRunnable(final UserStepTracker tracker, final String event, final String fragmentName, final String activityName) {
        this.tracker = tracker;
        this.event = event;
        this.fragmentName = fragmentName;
        this.activityName = activityName;
        this.visibilityChange = null;
    }
    
    @Override
    public final void run() {
        if (AppStateChecker.isAppInBackground()) {
            return;
        }
        final UserStepTracker tracker = this.tracker;
        final String event = this.event;
        // Throws NullPointerException if no tracker was given, before any record is built.
        tracker.getClass();
        final TrackingRecord trackingRecord = new TrackingRecord();
        trackingRecord.timestamp = System.currentTimeMillis();
        trackingRecord.message = event;
        final String event2 = this.event;
        final String fragmentName = this.fragmentName;
        final String activityName = this.activityName;
        final String visibilityChange = this.visibilityChange;
        // Readable description of the step
        final StringBuilder sb = new StringBuilder();
        // A null event throws NullPointerException here; an event not listed below leaves the
        // title as an empty string.
        event2.getClass();
        switch (event2) {
            case "FRAGMENT_RESUMED": {
                // Each fragment case passes the prefix pieces "In activity ", activityName, ":
                // fragment " and fragmentName to appendParts, then appends the verb phrase, for
                // example " was paused." for FRAGMENT_PAUSED.
                MessageFormatter.appendParts(sb, "In activity ", activityName, ": fragment ", fragmentName);
                sb.append(" was resumed.");
                break;
            }
            case "FRAGMENT_STOPPED": {
                MessageFormatter.appendParts(sb, "In activity ", activityName, ": fragment ", fragmentName);
                sb.append(" was stopped.");
                break;
            }
            case "FRAGMENT_DETACHED": {
                MessageFormatter.appendParts(sb, "In activity ", activityName, ": fragment ", fragmentName);
                sb.append(" was detached.");
                break;
            }
            case "FRAGMENT_ATTACHED": {
                MessageFormatter.appendParts(sb, "In activity ", activityName, ": fragment ", fragmentName);
                sb.append(" was attached.");
                break;
            }
            case "FRAGMENT_STARTED": {
                MessageFormatter.appendParts(sb, "In activity ", activityName, ": fragment ", fragmentName);
                sb.append(" was started.");
                break;
            }
            case "FRAGMENT_PAUSED": {
                MessageFormatter.appendParts(sb, "In activity ", activityName, ": fragment ", fragmentName);
                sb.append(" was paused.");
                break;
            }
            case "FRAGMENT_VIEW_CREATED": {
                MessageFormatter.appendParts(sb, "In activity ", activityName, ": fragment ", fragmentName);
                // View creation is worded as "was created.", the same wording the activity
                // runnable uses for creation.
                sb.append(" was created.");
                break;
            }
            case "OPEN_DIALOG": {
                // activityName is used as the container and fragmentName as the dialog.
                MessageFormatter.appendParts(sb, "In activity ", activityName, ": dialog ", fragmentName);
                sb.append(" was displayed.");
                break;
            }
            case "FRAGMENT_VISIBILITY_CHANGED": {
                MessageFormatter.appendParts(sb, "In activity ", activityName, ": visibility of fragment ", fragmentName);
                sb.append(" changed, ");
                // Placed between ", " and "." as the change description.
                sb.append(visibilityChange);
                sb.append(".");
                break;
            }
        }
        trackingRecord.title = sb.toString();
        // The author is the fragment name, not the activity name.
        trackingRecord.author = this.fragmentName;
        trackingRecord.category = null;
        trackingRecord.link = null;
        // The record is added only after refresh returns.
        this.tracker.refresh();
        try {
            this.tracker.steps.add(trackingRecord);
        }
        catch (Exception ex) {
            // A failure while adding is logged and swallowed, so the step is dropped but run still
            // returns normally.
            ErrorReporter.logError("Error while adding step to userTracking steps", "IBG-Core", ex);
        }
    }
}
