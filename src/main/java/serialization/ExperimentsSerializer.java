/*
 * Turns a list of experiment names into UTF-8 JSON array bytes, and deserialize reads those bytes
 * back into a list of strings.
 */
package serialization;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/** A session's experiments (names) as they are stored: a JSON array in UTF-8. */
public final class ExperimentsSerializer {
    /**
     * An empty list becomes the two bytes "[]".
     */
    public byte[] serialize(List experiments) {
        return new JSONArray(experiments).toString().getBytes(StandardCharsets.UTF_8);
    }

    public Object deserialize(byte[] bytes) throws JSONException {
        // Bytes that don't parse as a JSON array throw JSONException to the caller.
        JSONArray array = new JSONArray(new String(bytes, StandardCharsets.UTF_8));
        List<String> experiments = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            experiments.add(array.getString(i));
        }
        return experiments;
    }
}
