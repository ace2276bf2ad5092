package experiment;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The experiments kept in the SDK's preferences ("instabug", key "ibg_experiments", a JSON array
 * of names). Null without a context, when the key is unset or when it can't be read.
 */
public final class SharedPrefsExperimentStore implements ExperimentStore {

    @Override
    public List getExperiments() {
        Context context = AppContext.get();
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
        String stored = preferences.getString("ibg_experiments", null);
        if (stored == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(stored);
            List<String> experiments = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                experiments.add(array.getString(i));
            }
            return experiments;
        } catch (JSONException e) {
            return null;
        }
    }
}
