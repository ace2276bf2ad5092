package app.background2;

import android.content.Context;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RateLimitedException;
import com.instabug.library.networkv2.RequestResponse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.crash.SessionManager;
import crash.state.CrashRequestLimiter;
import kotlin.io.FilesKt;
import logging.InstabugLog;
import network.HttpRequest;
import network.NameValuePair;
import settings.ThemeManager;

/**
 * Sends the crashes recorded in earlier sessions to the SDK's backend. syncCrashes gathers the
 * crash files of the session directories; uploadCrashes sends them one by one, unless the backend
 * has rate limited crash requests (crash.state.CrashRequestLimiter). A sent crash, and a crash
 * refused for the rate limit, is deleted; once all are handled the crashes directory is cleaned
 * (all session directories but the current one).
 */
public final class CrashUploader {
    /** The crashes directory; set when the crash plugin starts. */
    public static SessionManager crashes;
    public static NetworkManager networkManager = new NetworkManager();
    public static final List<File> pending = new ArrayList<>();

    private CrashUploader() {
    }

    /** Gathers the crash files of the earlier sessions' directories. */
    public static synchronized void syncCrashes(Context context) {
        pending.clear();
        if (crashes == null) {
            return;
        }
        for (Object dir : crashes.listCrashes()) {
            File[] files = ((File) dir).listFiles((parent, name) -> name.endsWith("-crash"));
            if (files != null) {
                for (File file : files) {
                    pending.add(file);
                }
            }
        }
        InstabugLog.d("IBG-CR", "Found " + pending.size() + " crashes to upload");
    }

    /** Sends the gathered crashes; the requests run one after another on this thread. */
    public static synchronized void uploadCrashes(Context context) {
        for (Iterator<File> iterator = pending.iterator(); iterator.hasNext(); ) {
            File file = iterator.next();
            iterator.remove();
            CrashRequestLimiter limiter = CrashRequestLimiter.getInstance();
            if (limiter.isCrashRateLimited()) {
                rateLimited(file);
                continue;
            }
            try {
                JSONObject crash = new JSONObject(FilesKt.readText(file, StandardCharsets.UTF_8));
                HttpRequest.Builder builder = new HttpRequest.Builder();
                builder.endpoint = "/crashes/report";
                builder.method = "POST";
                builder.addParameter(new NameValuePair<>("app_token", ThemeManager.getAppToken()));
                for (Iterator<String> keys = crash.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    builder.addParameter(new NameValuePair<>(key, crash.get(key)));
                }
                limiter.setLastCrashRequestedAt(System.currentTimeMillis());
                CountDownLatch done = new CountDownLatch(1);
                networkManager.doRequest("CRASH", NetworkManager.REQUEST_NORMAL, new HttpRequest(builder), new HttpRequest.FeatureSet() {
                    @Override
                    public void onSuccess(Object response) {
                        if (((RequestResponse) response).getResponseBody() == null) {
                            InstabugLog.w("IBG-CR", "Crash uploading response was null, aborting...");
                        } else {
                            InstabugLog.d("IBG-CR", "crash uploaded successfully");
                            file.delete();
                        }
                        done.countDown();
                    }

                    @Override
                    public void onError(Object error) {
                        // A rate limit keeps the backend's period and drops the crash; any other
                        // error is only logged.
                        if (error instanceof RateLimitedException) {
                            limiter.rateLimitCrashes(((RateLimitedException) error).period);
                            rateLimited(file);
                        } else {
                            InstabugLog.e("IBG-CR", "Something went wrong while uploading crash");
                        }
                        done.countDown();
                    }
                });
                done.await(60, TimeUnit.SECONDS);
            } catch (Exception e) {
                InstabugLog.e("IBG-CR", "Something went wrong while uploading crash", e);
            }
        }
        if (crashes != null) {
            crashes.setConsent(false);
        }
    }

    private static void rateLimited(File file) {
        InstabugLog.d("IBG-CR", String.format(
                "You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits",
                "Crashes"));
        file.delete();
    }
}
