package records;

import java.util.List;

import org.json.JSONArray;

/** A survey's thank-you texts as the JSON array the surveys table holds. */
public final class ThanksSerializer {
    public static JSONArray serialize(List<String> thanks) {
        return new JSONArray(thanks);
    }
}
