package app.report3;

import com.instabug.library.model.State;

import core.model.Attachment;

import org.json.JSONArray;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A bug report as the bug database (AppStrings as ReportSource) stores it: its id, message, state,
 * the server's temporary token, type, categories, view hierarchy, device state and attachments.
 */
public class Report {
    public String id;
    public String message;
    public ReportState bugState = ReportState.IN_PROGRESS;
    public String temporaryServerToken;
    public String type;
    public String viewHierarchy;
    public State state;
    public List<Attachment> attachments = new CopyOnWriteArrayList<>();
    private JSONArray categories = new JSONArray();

    public List<Attachment> attachments() {
        return attachments;
    }

    public JSONArray categoriesJson() {
        return categories;
    }

    public void setCategories(JSONArray categories) {
        this.categories = categories;
    }
}
