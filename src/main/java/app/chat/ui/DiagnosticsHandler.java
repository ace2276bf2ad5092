/*
 * Sends a feature request when the form is dismissed. dismiss reads the title and validated e-mail
 * from the view, builds a POST to /feature_reqs with the app token and the form's fields, and
 * hands it to the SDK network manager. Both network callbacks post their view work back to the
 * main looper, so the progress dialog shown before sending is hidden on either outcome. Only
 * success closes the form with thanks.
 */
package app.chat.ui;

import android.os.Handler;
import android.os.Looper;

import com.instabug.library.networkv2.NetworkManager;

import app.feedback.ui.Dismissible;
import feature.request.ui.NewFeatureView;
import logging.InstabugLog;
import network.HttpRequest;
import network.NameValuePair;
import settings.SessionState;

/**
 * The new-feature form's send action: with a title and a valid e-mail it posts the request to the
 * SDK's backend (POST /feature_reqs) behind the progress dialog, then the form closes and thanks
 * the user.
 */
public final class DiagnosticsHandler implements Dismissible {
    public final NewFeatureView view;

    public DiagnosticsHandler(NewFeatureView view) {
        this.view = view;
    }

    @Override
    public void dismiss() {
        String title = view.getTitle2();
        String email = view.getValidEmail();
        // A missing title or invalid e-mail stops here, before the progress dialog shows, so there
        // is nothing to hide.
        if (title == null || email == null) return;
        view.showProgressDialog();
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.endpoint = "/feature_reqs";
        builder.method = "POST";
        builder.addParameter(new NameValuePair<>("app_token", SessionState.getInstance().appToken));
        builder.addParameter(new NameValuePair<>("title", title));
        builder.addParameter(new NameValuePair<>("description", view.getDescription()));
        builder.addParameter(new NameValuePair<>("email", email));
        builder.addParameter(new NameValuePair<>("name", view.getName()));
        // The callbacks may run off the main thread, so their view calls go through this handler.
        Handler main = new Handler(Looper.getMainLooper());
        new NetworkManager().doRequest("FEATURES_REQUEST", NetworkManager.REQUEST_NORMAL, new HttpRequest(builder), new HttpRequest.FeatureSet() {
            @Override
            public void onSuccess(Object response) {
                main.post(() -> {
                    view.hideProgress();
                    view.closeAndShowThanks();
                });
            }

            @Override
            public void onError(Object error) {
                InstabugLog.e("IBG-FR", "Posting the feature request failed", (Throwable) error);
                // On failure only the dialog goes; the form stays open with its input.
                main.post(view::hideProgress);
            }
        });
    }
}
