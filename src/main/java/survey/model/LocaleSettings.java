/*
 * Holds locale settings: whether content is localized, the locale list and the current locale.
 * They are read from and written into a JSONObject the caller supplies.
 */
package survey.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocaleSettings implements Serializable {
    public List locales;
    public boolean localized = false;
    public String currentLocale;

    public void parseLocales(JSONArray locales) throws JSONException {
        List list = new ArrayList();
        for (int i = 0; i < locales.length(); i++) {
            list.add(locales.getString(i));
        }
        this.locales = list;
    }

    public void fromJson(JSONObject json) throws JSONException {
        // A missing flag resets to false, while the two fields below keep their current values
        // when absent.
        localized = json.optBoolean("localized", false);
        currentLocale = json.optString("current_locale", currentLocale);
        if (json.has("locales")) parseLocales(json.getJSONArray("locales"));
    }

    public void toJson(JSONObject json) throws JSONException {
        json.put("localized", localized);
        // Null fields are skipped, so fromJson on the result leaves them unchanged.
        if (locales != null) json.put("locales", locales);
        if (currentLocale != null) json.put("current_locale", currentLocale);
    }
}
