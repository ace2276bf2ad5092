/*
 * Turns survey questions into a JSON array of objects holding id, type and title, and back into
 * Question objects. Options and answer are written only when they are set. On the way back they
 * are read only when present, so a null options list or answer stays null after a round trip.
 */
package records;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A survey's questions to and from the JSON array the surveys table and the backend hold.
 */
public final class QuestionSerializer {
    public static JSONArray serialize(List<? extends AttachmentItem> questions) throws JSONException {
        JSONArray json = new JSONArray();
        for (AttachmentItem question : questions) {
            JSONObject item = new JSONObject().put("id", question.id).put("type", question.type).put("title", question.title);
            if (question.options != null) item.put("options", new JSONArray(question.options));
            if (question.answer != null) item.put("answer", question.answer);
            json.put(item);
        }
        return json;
    }

    public static ArrayList<Question> deserialize(JSONArray json) throws JSONException {
        ArrayList<Question> questions = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            JSONObject item = json.getJSONObject(i);
            Question question = new Question();
            // When a key is absent, optLong and optInt give 0, so an incomplete item still yields
            // a Question.
            question.id = item.optLong("id");
            question.type = item.optInt("type");
            question.title = item.optString("title");
            // A missing options value, or one that is not an array, gives null, and null marks a
            // text question.
            JSONArray options = item.optJSONArray("options");
            if (options != null) {
                question.options = new ArrayList<>();
                for (int j = 0; j < options.length(); j++) question.options.add(options.getString(j));
            }
            if (item.has("answer")) question.answer = item.getString("answer");
            questions.add(question);
        }
        return questions;
    }
}
