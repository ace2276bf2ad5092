/*
 * Stores each termination as a JSON file named by its id under the app's files directory and
 * records it as an incident of the session it ended. sync later lists those files and posts them
 * one at a time, blocking on each reply, and deletes a file only after a successful reply that has
 * a body. A file that fails or gets no answer stays on disk and is sent again on a later sync.
 * report lets failures propagate; insert catches and logs them.
 */
package app.termination.migration;

import android.content.Context;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.component.AppComponent;
import app.render.Incident;
import kotlin.io.FilesKt;
import logging.InstabugLog;
import model.Termination;
import network.HttpRequest;
import network.NameValuePair;
import settings.ThemeManager;

/**
 * Keeps each termination found (directory "terminations/reports" under the app's files, and as an
 * incident of the session it ended) until sync sends it to the SDK backend
 * (POST /terminations, its fields and the app token); a termination sent is deleted.
 */
public final class TerminationReporter {
    /**
     * Public and not final, so the manager that sync sends through can be replaced from outside.
     */
    public NetworkManager networkManager = new NetworkManager();

    /**
     * report and sync both resolve the directory here, so what report writes is exactly what sync
     * lists.
     */
    static File reportsDir(Context context) {
        return new File(context.getFilesDir(), "terminations/reports");
    }

    public void report(Context context, Termination termination) throws Exception {
        File dir = reportsDir(context);
        // The directory may not exist before the first report. The result of mkdirs is ignored, so
        // if it fails, the write below throws instead.
        dir.mkdirs();
        // The file name comes from the termination's id, so storing the same termination twice
        // overwrites one file rather than queueing a duplicate.
        FilesKt.writeText(new File(dir, termination.id + ".json"), termination.toJson().toString(), StandardCharsets.UTF_8);
        // This runs only after the file is written, so a failed write leaves no incident behind
        // for a termination that was never stored.
        AppComponent.getIncidentRepository().recordIncident(termination.sessionName, termination.id, Incident.IncidentType.TERMINATION);
        InstabugLog.d("IBG-CR", "Termination of session " + termination.sessionName + " recorded");
    }

    /** Stores the termination (app.filters.TerminationHandler's form of report); a failure is logged. */
    public void insert(Context context, Termination termination) {
        try {
            report(context, termination);
        } catch (Exception e) {
            InstabugLog.e("IBG-CR", "Something went wrong while storing termination", e);
        }
    }

    /**
     * Synchronized on this reporter, so two calls run one after another instead of listing and
     * posting the same files together.
     */
    public synchronized void sync(Context context) {
        File[] reports = reportsDir(context).listFiles((dir, name) -> name.endsWith(".json"));
        // listFiles gives null when the directory is missing (nothing was ever reported) or cannot
        // be read; there is then nothing to send.
        if (reports == null) {
            return;
        }
        for (File file : reports) {
            try {
                JSONObject termination = new JSONObject(FilesKt.readText(file, StandardCharsets.UTF_8));
                HttpRequest.Builder builder = new HttpRequest.Builder();
                builder.endpoint = "/terminations";
                builder.method = "POST";
                // The app token goes first. Then each top-level key of the stored JSON becomes a
                // parameter with its value as is; a nested object is passed as a JSONObject.
                builder.addParameter(new NameValuePair<>("app_token", ThemeManager.getAppToken()));
                for (Iterator<String> keys = termination.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    builder.addParameter(new NameValuePair<>(key, termination.get(key)));
                }
                // The latch turns the callback into a blocking wait, so uploads go out strictly
                // one file at a time.
                CountDownLatch done = new CountDownLatch(1);
                networkManager.doRequest("CRASH", NetworkManager.REQUEST_NORMAL, new HttpRequest(builder), new HttpRequest.FeatureSet() {
                    @Override
                    public void onSuccess(Object response) {
                        // A success with a null body does not delete the file, so that termination
                        // is posted again on the next sync.
                        if (((RequestResponse) response).getResponseBody() != null) {
                            InstabugLog.d("IBG-CR", "Termination uploaded successfully");
                            file.delete();
                        }
                        done.countDown();
                    }

                    @Override
                    public void onError(Object error) {
                        InstabugLog.e("IBG-CR", "Something went wrong while uploading termination");
                        done.countDown();
                    }
                });
                // The wait lasts at most 60 seconds and its result is ignored. On timeout the loop
                // moves to the next file, and a late success can still delete this one.
                done.await(60, TimeUnit.SECONDS);
            } catch (Exception e) {
                // A file that cannot be read or parsed, or whose request fails to build or send,
                // is logged and kept. The loop then goes on with the next file.
                InstabugLog.e("IBG-CR", "Something went wrong while uploading termination", e);
            }
        }
    }
}
