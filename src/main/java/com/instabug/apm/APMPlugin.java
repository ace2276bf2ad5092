package com.instabug.apm;

import android.content.Context;

import app.apm.network.NetworkLogCleanupTask;
import app.apm.network.NetworkLogRepository;
import app.threads.BackgroundExecutor;
import plugins.SdkPlugin;

/**
 * The SDK's APM, loaded by name when the SDK is built (app.api.SdkBuildTask). When it starts it
 * deletes the network logs of earlier runs that never got a response
 * (app.apm.network.NetworkLogCleanupTask). Its lock guards the start of an APM session
 * (app.messaging.BackgroundTask).
 */
public class APMPlugin extends SdkPlugin {
    public static final Object lock = new Object();

    @Override
    public void start(Context context) {
        BackgroundExecutor.execute(new NetworkLogCleanupTask(new NetworkLogRepository()));
    }
}
