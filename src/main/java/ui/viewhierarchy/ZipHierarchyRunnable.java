/*
 * Packs the saved PNG of every hierarchy under a seed hierarchy into one zip file and attaches it
 * to the current report. It then cleans the activity's storage directory and runs the
 * continuation. The continuation runs whether or not the zip succeeded. It is skipped only when a
 * non-IO throwable escapes.
 */
package ui.viewhierarchy;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import hierarchy.ViewHierarchyCallback;
import files.FileUtils;
import storage.StorageHelper;
import logging.Logger;
import lanvalin.ReportingCore;
import app.report3.Report;
import core.model.Attachment;
import survey.tasks.SurveyStore;

public final class ZipHierarchyRunnable implements Runnable {
    public final Activity activity;
    public final Function0 callback;
    public final ViewHierarchyCallback seedHierarchy;

    @Override
    public final void run() {
        ViewHierarchyCallback viewHierarchyCallback = this.seedHierarchy;
        Activity activity = this.activity;
        Function0 callback = this.callback;
        Intrinsics.checkNotNullParameter(viewHierarchyCallback, "$seedViewHierarchy");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(callback, "$onTaskCompletedCallback");
        Uri uri = null;
        // The file work holds the lock on the FileUtils class object, so it does not interleave
        // with other code that synchronizes on that class.
        synchronized (FileUtils.class) {
            View view = viewHierarchyCallback.view;
            // Without a view or context there is nowhere to write. In that case uri stays null and
            // only the cleanup and callback below run.
            if (view != null && view.getContext() != null) {
                Logger.d("IBG-BR", "zip viewHierarchy images just started");
                ZipOutputStream zipOutputStream = null;
                try {
                    try {
                        // The file name carries the current time in milliseconds, so repeated runs
                        // produce distinct files unless two start in the same millisecond.
                        File file = new File(StorageHelper.getDirectoryPath(view.getContext()) + File.separator + "view_hierarchy_attachment_" + System.currentTimeMillis() + ".zip");
                        zipOutputStream = new ZipOutputStream(new FileOutputStream(file));
                        // Walks the flattened hierarchy starting at the seed. Entries without an
                        // imageUri or a path, such as those whose save did not happen, are
                        // skipped.
                        Iterator it = SurveyStore.flattenHierarchy(viewHierarchyCallback).iterator();
                        while (it.hasNext()) {
                            ViewHierarchyCallback hierarchy = (ViewHierarchyCallback) it.next();
                            if (hierarchy.imageUri != null && hierarchy.imageUri.getPath() != null) {
                                File imageFile = new File(hierarchy.imageUri.getPath());
                                // Each entry is named by the hierarchy id plus ".png". A repeated
                                // id makes putNextEntry throw a ZipException, which is an
                                // IOException, so it is caught below and uri stays null.
                                zipOutputStream.putNextEntry(new ZipEntry(hierarchy.id + ".png"));
                                FileUtils.addFileToZip(imageFile, zipOutputStream);
                                zipOutputStream.closeEntry();
                                // Each source image is deleted right after it is copied in. The
                                // result of the delete only decides whether the log line is
                                // written.
                                if (imageFile.delete()) {
                                    Logger.d("IBG-BR", "file zipped successfully");
                                }
                            }
                        }
                        Logger.d("IBG-BR", "zip viewHierarchy images done successfully");
                        // uri is set only after every entry is written. After an IOException,
                        // including one on close, it is null and no attachment is added.
                        uri = Uri.fromFile(file);
                        if (zipOutputStream != null) {
                            try {
                                zipOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                                uri = null;
                            }
                        }
                    } catch (IOException e2) {
                        Logger.e("IBG-BR", "zip viewHierarchy images got error: " + e2.getMessage(), e2);
                        if (zipOutputStream != null) {
                            try {
                                zipOutputStream.close();
                            } catch (IOException e3) {
                                e3.printStackTrace();
                            }
                        }
                    }
                } catch (Throwable th) {
                    if (zipOutputStream != null) {
                        try {
                            zipOutputStream.close();
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        }
                    }
                    throw th;
                }
            }
        }
        if (uri != null) {
            Logger.d("IBG-BR", "viewHierarchy images zipped successfully, zip file uri: " + uri + ", time in MS: " + System.currentTimeMillis());
        }
        // The attachment is added only when a report is current and the zip finished. The report
        // is read again into a local, so the null check and the add use the same object.
        if (ReportingCore.getInstance().currentReport != null && uri != null) {
            Report currentReport = ReportingCore.getInstance().currentReport;
            if (currentReport != null) {
                currentReport.addAttachment(uri, Attachment.AttachmentType.VIEW_HIERARCHY, false);
            }
        }
        // Every path that reaches here runs this cleanup, even after a failed or skipped zip, and
        // does so before the callback.
        StorageHelper.cleanUp(FileUtils.getStorageDir(activity));
        callback.invoke();
    }

    public ZipHierarchyRunnable(Activity activity, ViewHierarchyCallback viewHierarchyCallback, SeedHierarchyAction seedHierarchyAction) {
        this.seedHierarchy = viewHierarchyCallback;
        this.activity = activity;
        this.callback = seedHierarchyAction;
    }
}
