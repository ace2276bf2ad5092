package app.report3;

import com.instabug.library.model.State;

import core.model.Attachment;

import org.json.JSONArray;

import java.util.ArrayList;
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
    /** Tags of the report, in the order they were added. */
    public List<String> tags = new ArrayList<>();
    /** The file the invocation handed in (its screenshot), or null. */
    public String attachmentPath;
    /** Whether the view hierarchy of the reported screen is captured. */
    public boolean enabled = true;

    /** How far the view-hierarchy capture got (3: done). */
    public int viewHierarchyState;

    /** Attaches the file at the uri to the report. */
    public void addAttachment(android.net.Uri uri, Attachment.AttachmentType type, boolean encrypted) {
        Attachment attachment = new Attachment();
        attachment.name = uri.getLastPathSegment();
        attachment.localPath = uri.getPath();
        attachment.type = type;
        attachment.encrypted = encrypted;
        attachments.add(attachment);
    }

    public void addTag(String tag) {
        tags.add(tag);
    }

    /** The files the report sends: the invocation's screenshot, if any, and the attachments. */
    public int getAttachmentCount() {
        return attachments.size() + (attachmentPath != null ? 1 : 0);
    }

    public List<Attachment> attachments() {
        return attachments;
    }

    /** The attachments list itself (a CopyOnWriteArrayList), for callers that change it. */
    public List<Attachment> getAttachments() {
        return attachments;
    }

    public JSONArray categoriesJson() {
        return categories;
    }

    public void setCategories(JSONArray categories) {
        this.categories = categories;
    }
}
