package tasks;

import android.content.Context;
import android.content.Intent;

import app.anr.EventPublisher;
import app.api.AppContext;
import app.api.SdkState;

import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;

import encryption.EncryptionState;
import logging.InstabugLog;

/**
 * Instabug.show: opens the SDK's invocation dialog over the app. Before the SDK is built, or
 * while it is disabled, nothing opens.
 */
public final class InstabugShowTask implements Runnable {
    @Override
    public void run() {
        Context context = AppContext.getApplicationContext();
        if (context == null || !AppContext.isEnabled()) {
            InstabugLog.w("IBG-Core", "Instabug.show() was called while the SDK is not built or is disabled");
            return;
        }
        AppContext.getInstance().core.setState(SdkState.INVOKED);
        EventPublisher.publish(new EncryptionState("invocation", "invoked"));
        Intent intent = new Intent(context, InstabugDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
