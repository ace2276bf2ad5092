package app.results;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import app.api.AppContext;
import kotlin.jvm.functions.Function1;

/**
 * The results of the SDK's backend calls that it keeps for the current user in its preferences
 * ("instabug"). refresh forgets those the filter picks, so the next call fetches them anew.
 */
public final class CachedResultsRepo {
    public static final CachedResultsRepo instance = new CachedResultsRepo();

    private CachedResultsRepo() {
    }

    public void refresh(Function1 filter) {
        Context context = AppContext.getContext();
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : new ArrayList<>(prefs.getAll().keySet())) {
            if (Boolean.TRUE.equals(filter.invoke(key))) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
