/*
 * Writes the bitmap captured for one hierarchy to a PNG in the storage directory, records its file
 * URI on the hierarchy, and then runs the stored continuation. The constructor types that
 * continuation as a CaptureRemainingAction, so each save is followed by the capture of the next
 * hierarchy in the list. A cancelled owner stops here without running the continuation.
 */
package ui.viewhierarchy;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import hierarchy.ViewHierarchyCallback;
import text.TextUtils2;
import anr.report.FileUtils;
import storage.StorageHelper;
import logging.Logger;
import unnamed.BuilderHelpers;

public final class SaveHierarchyImageRunnable implements Runnable {
    public final Function0 callback;
    public final ViewHierarchyCallback hierarchy;
    public final ViewHierarchyCaptor owner;

    @Override
    public final void run() {
        ViewHierarchyCaptor viewHierarchyCaptor = this.owner;
        ViewHierarchyCallback viewHierarchyCallback = this.hierarchy;
        Function0 callback = this.callback;
        Intrinsics.checkNotNullParameter(viewHierarchyCaptor, "this$0");
        Intrinsics.checkNotNullParameter(viewHierarchyCallback, "$viewHierarchy");
        Intrinsics.checkNotNullParameter(callback, "$onTaskCompletedCallback");
        // Returning before callback.invoke() ends the capture chain, so no later hierarchy is
        // captured and no zip is made.
        if (viewHierarchyCaptor.cancelled) {
            return;
        }
        // With no bitmap, the save is skipped but the continuation still runs, so one capture that
        // produced nothing does not stop the others.
        if (viewHierarchyCallback.bitmap != null) {
            Logger.d("ActivityViewInspectorTask", Intrinsics.stringPlus("Started saving image on disk, viewHierarchyId: ", viewHierarchyCallback.id));
            View view = viewHierarchyCallback.view;
            // A hierarchy without a view gets no file and no imageUri, yet its bitmap is still
            // cleared below.
            if (view != null) {
                // The name is the storage directory path plus the hierarchy id and ".png", so two
                // hierarchies with the same id map to the same file.
                File file = new File(TextUtils2.buildFileName(new StringBuilder().append(FileUtils.getStorageDir(view.getContext()).getAbsolutePath()).append(File.separator), viewHierarchyCallback.id, ".png"));
                try {
                    // lets the IOException catch below compile
                    if (false) {
                        throw (IOException) null;
                    }
                    Bitmap bitmap = viewHierarchyCallback.bitmap;
                    if (bitmap != null) {
                        StorageHelper.saveBitmap(bitmap, file);
                        // imageUri is set only after saveBitmap returns. If saveBitmap throws an
                        // IOException, the field keeps its earlier value. ZipHierarchyRunnable
                        // later reads this field to find the file.
                        viewHierarchyCallback.imageUri = Uri.fromFile(file);
                    } else {
                        Logger.w("IBG-BR", "trying to save a null value bitmap");
                    }
                } catch (IOException e) {
                    StringBuilder errorMessage = BuilderHelpers.newBuilderWith("save viewHierarchy image got error: ");
                    errorMessage.append(e.getMessage());
                    Logger.e("IBG-BR", errorMessage.toString(), e);
                }
            }
            // The bitmap reference is dropped in every case, saved or not. From here on only
            // imageUri carries the image forward.
            viewHierarchyCallback.bitmap = null;
            Logger.d("ActivityViewInspectorTask", Intrinsics.stringPlus("view hierarchy image saved successfully, uri: ", viewHierarchyCallback.imageUri));
        }
        callback.invoke();
    }

    public SaveHierarchyImageRunnable(ViewHierarchyCaptor viewHierarchyCaptor, ViewHierarchyCallback viewHierarchyCallback, CaptureRemainingAction captureRemainingAction) {
        this.owner = viewHierarchyCaptor;
        this.hierarchy = viewHierarchyCallback;
        this.callback = captureRemainingAction;
    }
}
