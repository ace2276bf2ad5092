/*
 * Packs an integer selector and two untyped slots so one class can act as both a Callback and a
 * Job. As a callback, kind 0 adds a captured user-step image to a report as an attachment, and any
 * other kind passes the received value on to FileProcessor.handle with the two slots. As a job,
 * run does not look at kind. It reads the slots as a preferences name and a Context and wraps the
 * named SharedPreferences. The two-argument constructor fills the slots in exactly that shape.
 */
package app.lanvalin;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import anr.report.FileUtils;

import app.report3.Report;

import callbacks.Callback;

import core.model.Attachment;

import filesend.FileProcessor;

import io.sentry.hints.CaptureHint;

import java.io.File;

import prefs.SharedPreferences2;

import kotlin.jvm.internal.Intrinsics;

import steps.StepCapture;

import storage.AttachmentStorage;

import tasks.Job;

public final class ActionSupplier implements Callback, Job {
    /**
     * Selects the branch in accept and decides what first and second must hold. A kind that does
     * not match the stored objects fails with a ClassCastException at the casts.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Report report = (Report) this.first;
                Context context = (Context) this.second;
                StepCapture capture = (StepCapture) obj;
                if (report != null) {
                    Uri uri = capture.uri;
                    if (uri != null) {
                        // The path is rebuilt from the capture's file path and the report's
                        // attachment directory, then parsed back into a Uri. Nothing is added when
                        // the report or the capture's uri is null.
                        report.addAttachment(Uri.parse(FileUtils.buildPath(context, uri.getPath(), AttachmentStorage.getDirectory(context, report.id))), Attachment.AttachmentType.VISUAL_USER_STEPS, capture.name);
                        return;
                    }
                    return;
                }
                return;
            default:
                FileProcessor.handle((FileProcessor) this.first, (File) this.second, (CaptureHint) obj);
                return;
        }
    }

    @Override
    public final Object run() {
        Context context = (Context) this.second;
        String str = (String) this.first;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(str, "$name");
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences(str, 0);
        if (sharedPreferences == null) {
            return null;
        }
        return new SharedPreferences2(sharedPreferences);
    }

    public ActionSupplier(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * first holds the name and second the Context, the order in which run reads them.
     */
    public ActionSupplier(Context context, String str) {
        this.kind = 1;
        this.second = context;
        this.first = str;
    }
}
