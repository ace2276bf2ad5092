/*
 * Contract for turning a raw list into a JSONArray.
 */
package app.json;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public interface JsonSerializer {
    public abstract JSONArray toJson(List list)
            throws JSONException;
}
