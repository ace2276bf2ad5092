/*
 * Packs the user-step files of the "vusf" directory into one encrypted zip for a session. It
 * decrypts the stored files and lists them on the "Files-Encryption" executor. It then writes them
 * into a timestamped archive while holding the FileUtils class lock and encrypts that archive.
 * Finally it lists the directory again, re-encrypts any file left plain, and returns a ZipResult
 * with the archive's encryption outcome and URI.
 */
package app.drametec;

import app.api.AppContext;
import storage.StorageHelper;
import app.storage.ZipResult;
import app.threads.BackgroundExecutor;
import app.ui.text.AppStateChecker;
import anr.report.FileExclusionCheck;
import anr.report.FileUtils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipFilesCallable implements Callable {
    public final Context context;
    public final String sessionName;

    public ZipFilesCallable(Context context, String sessionName) {
        this.context = context;
        this.sessionName = sessionName;
    }

    @Override
    public final Object call() throws Exception {
        // z stays false and uri stays null unless an archive is written; then z takes the
        // archive's encryption result.
        boolean z = false;
        Uri uri = null;
        Context context = this.context;
        String sessionName = this.sessionName;
        File vusfDir = ViewUtils.getVusfDir(AppContext.getAppContext());
        List listFilesAsList = FileUtils.listFilesAsList(vusfDir);
        // Decrypt the stored files so they can be zipped
        for (Object obj : listFilesAsList) {
            if (FileExclusionCheck.isEncrypted(((File) obj).getPath())) {
                AppStateChecker.decrypt(((File) obj).getPath());
            }
        }
        // A null listing skips zipping entirely, leaving both result values at their defaults.
        ArrayList arrayList = (ArrayList) BackgroundExecutor.getExecutor("Files-Encryption").executeAndGet(new FileListAction(vusfDir));
        if (arrayList != null) {
            String fileName = "usersteps_" + sessionName;
            // A class-level lock, so concurrent calls of this method write their archives one at a
            // time.
            synchronized (FileUtils.class) {
                logging.InstabugLog.i("IBG-Core", "zipping " + arrayList.size() + " files ... ");
                ZipOutputStream zipOutputStream = null;
                try {
                    // Session abc zipped at time t gives usersteps_abc_t.zip in the StorageHelper
                    // directory; the timestamp keeps repeated zips apart.
                    File file = new File(StorageHelper.getDirectoryPath(context) + File.separator + fileName + "_" + System.currentTimeMillis() + ".zip");
                    zipOutputStream = new ZipOutputStream(new FileOutputStream(file));
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        File entryFile = (File) it.next();
                        if (entryFile != null) {
                            // Entries use the bare file name, so the archive is flat.
                            zipOutputStream.putNextEntry(new ZipEntry(entryFile.getName()));
                            FileUtils.copyFileToStream(entryFile, zipOutputStream);
                            zipOutputStream.closeEntry();
                        }
                    }
                    logging.InstabugLog.i("IBG-Core", "zipping files have been finished successfully, path: " + file.getPath());
                    // uri is set only after every entry is written, so an IOException partway
                    // through leaves it null and the archive is not encrypted.
                    uri = Uri.fromFile(file);
                    try {
                        zipOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    logging.InstabugLog.w("IBG-Core", "zipping files went wrong: " + e.getMessage() + ", time in MS: " + System.currentTimeMillis(), e);
                    if (zipOutputStream != null) {
                        try {
                            zipOutputStream.close();
                        } catch (IOException closeException) {
                            closeException.printStackTrace();
                        }
                    }
                } catch (Throwable th) {
                    if (zipOutputStream != null) {
                        try {
                            zipOutputStream.close();
                        } catch (IOException closeException) {
                            closeException.printStackTrace();
                        }
                    }
                    throw th;
                }
            }
            // Encrypt the produced archive
            if (uri != null && uri.getPath() != null) {
                z = AppStateChecker.encrypt(uri.getPath());
            }
        }
        // Runs even if zipping failed, so files decrypted above are encrypted again; a second
        // listing picks up the current directory contents.
        ArrayList arrayList2 = (ArrayList) BackgroundExecutor.getExecutor("Files-Encryption").executeAndGet(new FileListAction(vusfDir));
        if (arrayList2 != null) {
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                File storedFile = (File) it.next();
                if (!FileExclusionCheck.isEncrypted(storedFile.getPath())) {
                    AppStateChecker.encrypt(storedFile.getPath());
                }
            }
        }
        // Both values keep their defaults when listing or zipping failed.
        return new ZipResult(z, uri);
    }
}
