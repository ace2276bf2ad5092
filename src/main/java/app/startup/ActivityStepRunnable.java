/*
 * Turns one activity or application lifecycle event into a user step and stores it with a tracker.
 * Nothing is recorded while the app is in the background. Otherwise run builds a TrackingRecord
 * stamped with the current time, sets its title to a readable sentence chosen by the event name,
 * calls refresh on the tracker and then adds the record to the tracker's steps list.
 */
package app.startup;

import logging.ErrorReporter;
import core.model.TrackingRecord;
import app.ui.text.AppStateChecker;
import text.MessageFormatter;

public final class ActivityStepRunnable implements Runnable
{
    /**
     * Event name, stored as the record's message and used to choose the title wording.
     */
    public final String event;
    public final String screenName;
    public final UserStepTracker tracker;
    
    public ActivityStepRunnable(final UserStepTracker tracker, final String event, final String screenName) {
        this.tracker = tracker;
        this.event = event;
        this.screenName = screenName;
    }
    
    @Override
    public final void run() {
        if (AppStateChecker.isAppInBackground()) {
            return;
        }
        // Throws NullPointerException here if no tracker was given, before any record is built.
        final UserStepTracker tracker = this.tracker;
        final String event = this.event;
        tracker.getClass();
        final TrackingRecord trackingRecord = new TrackingRecord();
        trackingRecord.timestamp = System.currentTimeMillis();
        trackingRecord.message = event;
        final String event2 = this.event;
        final String screenName = this.screenName;
        // Readable description of the step
        final StringBuilder sb = new StringBuilder();
        event2.getClass();
        // An event name not listed below leaves the title as an empty string. Example:
        // ACTIVITY_PAUSED with screenName MainActivity gives "MainActivity was paused."
        switch (event2) {
            case "ACTIVITY_PAUSED": {
                sb.append(screenName);
                sb.append(" was paused.");
                break;
            }
            case "ACTIVITY_DESTROYED": {
                sb.append(screenName);
                sb.append(" was destroyed.");
                break;
            }
            case "ACTIVITY_CREATED":
            // Both creation events share the same wording.
            case "APPLICATION_CREATED": {
                sb.append(screenName);
                sb.append(" was created.");
                break;
            }
            case "ACTIVITY_STARTED": {
                sb.append(screenName);
                sb.append(" was started.");
                break;
            }
            case "ACTIVITY_RESUMED": {
                sb.append(screenName);
                sb.append(" was resumed.");
                break;
            }
            case "ACTIVITY_STOPPED": {
                sb.append(screenName);
                sb.append(" was stopped.");
                break;
            }
            case "OPEN_DIALOG": {
                // screenName fills both the container slot and the dialog slot.
                MessageFormatter.appendParts(sb, "In container ", screenName, ": dialog ", screenName);
                sb.append(" was displayed.");
                break;
            }
        }
        trackingRecord.title = sb.toString();
        trackingRecord.author = this.screenName;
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
