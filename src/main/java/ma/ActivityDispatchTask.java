/*
 * Runnable carrying one of two jobs chosen by type. Type 0 detaches the hook listener and the
 * receiver that an ActivityHost holds weakly from a given Activity. Any other type finishes a
 * view-hierarchy inspection by storing the serialized hierarchy on the current bug report and
 * marking the inspection completed. target and argument are cast differently for each job, so a
 * caller must pair the type with matching objects or run throws ClassCastException.
 */
package ma;

import android.app.Activity;

import logging.InstabugLog;

import callbacks.ActivityHookListener;

import callbacks.ActivityReceiver;

import app.lanvalin.BugReportManager;

import java.lang.ref.Reference;

import app.report3.Report;

import kotlin.jvm.internal.Intrinsics;

import ui.viewhierarchy.ViewHierarchyInspector;

import inspection.InspectionStatus;

import hierarchy.ViewHierarchyCallback;

import inspection.ViewInspector;

public final class ActivityDispatchTask implements Runnable {
    // selects which of the tasks below runs
    public final int type;
    public final Object target;
    public final Object argument;

    public ActivityDispatchTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch(type) {
            case 0:
                ActivityHost host = (ActivityHost)target;
                Activity act = (Activity)argument;
                if (act != null) {
                    // Each reference field is cleared only after its listener has been
                    // unregistered; if the referent was already collected, the field keeps its
                    // now-empty reference.
                    Reference hookRef = host.hookListenerRef;
                    if (hookRef != null) {
                        ActivityHookListener hookListener = (ActivityHookListener)hookRef.get();
                        if (hookListener != null) {
                            hookListener.unregister(act);
                            host.hookListenerRef = null;
                        }
                    }
                }

                if (act == null) {
                    // With no activity there is nothing to unregister; getClass only forces a
                    // NullPointerException when host is null.
                    host.getClass();
                } else {
                    Reference receiverRef = host.receiverRef;
                    if (receiverRef != null) {
                        ActivityReceiver receiver = (ActivityReceiver)receiverRef.get();
                        if (receiver != null) {
                            receiver.unregister(act);
                            host.receiverRef = null;
                        }
                    }
                }

                return;
            default:
                // Every type other than 0 lands here, for example 1 or 7.
                ViewHierarchyInspector inspector = (ViewHierarchyInspector)target;
                ViewHierarchyCallback viewHierarchyCallback = (ViewHierarchyCallback) argument;
                Intrinsics.checkNotNullParameter(inspector, "this$0");
                Intrinsics.checkNotNullParameter(viewHierarchyCallback, "$rootViewHierarchy");
                InstabugLog.logInfo("IBG-BR", "Activity view inspection done successfully");

                // currentReport is read again from the singleton before each use rather than held
                // in one local, so the later steps run only if a report is still present after
                // serialization.
                if (BugReportManager.getInstance().currentReport != null) {
                    Report report = BugReportManager.getInstance().currentReport;
                    Intrinsics.checkNotNull(report);
                    report.viewHierarchy = ViewHierarchyInspector.serialize(viewHierarchyCallback).toString();
                    if (BugReportManager.getInstance().currentReport != null) {
                        Report currentReport = BugReportManager.getInstance().currentReport;
                        Intrinsics.checkNotNull(currentReport);
                        // The state value, the COMPLETED status and clearing inspecting happen
                        // together and only inside this branch; when no report exists, inspecting
                        // is left as it was.
                        currentReport.viewHierarchyState = 3;
                        ViewInspector.getInstance().update(InspectionStatus.COMPLETED);
                        inspector.inspecting = false;
                    }
                }

                return;
        }
    }
}
