/*
 * Fetches the feature requests for a page and shows them sorted by votes. refresh sends the
 * request with the app token and the page's my_posts value. The network callback parses the
 * reply's feature_reqs array and sorts it, then hands formatted rows to the page on the main
 * thread. The page supplies the my_posts value, the added check, the row formatting and the
 * display.
 */
package app.features;

import android.os.Handler;
import android.os.Looper;

import com.instabug.featuresrequest.R;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import java.util.ArrayList;

import app.store.StoreFactory;
import logging.InstabugLog;
import network.HttpRequest;
import network.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import settings.SessionState;
import ui2.Presenter;

/**
 * Fetches a feature requests page's requests from the SDK's backend (GET /feature_reqs; the
 * user's own with my_posts) and shows them, most voted first, each with its votes.
 */
public class FeaturesPresenterBase implements Presenter {
    public final StoreFactory page;
    /** The page's view that experiments.ExperimentsTask turns on again; none is set in the tree. */
    public ShareLauncher view;

    public FeaturesPresenterBase(StoreFactory page) {
        this.page = page;
    }

    public void refresh() {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.endpoint = "/feature_reqs";
        builder.addParameter(new NameValuePair<>("app_token", SessionState.getInstance().appToken));
        builder.addParameter(new NameValuePair<>("my_posts", page.mine()));
        new NetworkManager().doRequest("FEATURES_REQUEST", NetworkManager.REQUEST_NORMAL, new HttpRequest(builder), new HttpRequest.FeatureSet() {
            @Override
            public void onSuccess(Object response) {
                ArrayList<JSONObject> features = new ArrayList<>();
                try {
                    // A body that is not JSON or has no feature_reqs array throws JSONException,
                    // which the catch below handles.
                    JSONArray list = new JSONObject((String) ((RequestResponse) response).getResponseBody()).getJSONArray("feature_reqs");
                    for (int i = 0; i < list.length(); i++) features.add(list.getJSONObject(i));
                } catch (JSONException e) {
                    InstabugLog.e("IBG-FR", "Couldn't read the feature requests", e);
                    // After a parse failure page.show is not called.
                    return;
                }
                // Sorts in descending order of likes_count, and a missing count reads as 0: counts
                // 3, absent and 7 come out as 7, 3 and 0.
                features.sort((a, b) -> Integer.compare(b.optInt("likes_count"), a.optInt("likes_count")));
                new Handler(Looper.getMainLooper()).post(() -> {
                    // When the page is no longer added by the time this runs, the rows are
                    // dropped.
                    if (!page.isAdded()) return;
                    ArrayList<String> rows = new ArrayList<>();
                    for (JSONObject feature : features) {
                        // Each row fills the feature_requests_row format with the title (empty
                        // when absent) and the vote count.
                        rows.add(page.getString(R.string.feature_requests_row, feature.optString("title"), feature.optInt("likes_count")));
                    }
                    page.show(rows);
                });
            }

            @Override
            public void onError(Object error) {
                // A failed request is only logged, and nothing is shown.
                InstabugLog.e("IBG-FR", "Fetching the feature requests failed", (Throwable) error);
            }
        });
    }
}
