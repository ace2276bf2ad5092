package ui.viewhierarchy;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.supplier.ValueSupplier;
import app.threads.BackgroundExecutor;
import hierarchy.ViewHierarchyCallback;

/**
 * The view-hierarchy capture of the screen a report starts from: attach starts it on the
 * activity's window (CollectRootViewsRunnable builds the tree, CaptureHierarchiesRunnable draws
 * each view, ZipHierarchyRunnable zips the images into the current report, ActivityDispatchTask
 * puts the tree in it as JSON); isRunning and inspecting tell that it is under way, cancelled
 * (from ViewHierarchyCaptor) stops it.
 */
public final class ViewHierarchyInspector extends ViewHierarchyCaptor {
    public volatile boolean isRunning;
    public volatile boolean inspecting;
    public WeakReference<Activity> activity;

    public void attach(Activity activity) {
        this.activity = new WeakReference<>(activity);
        View decor = activity.getWindow().getDecorView();
        ViewHierarchyCallback root = new ViewHierarchyCallback();
        root.id = activity.getClass().getName();
        root.view = decor;
        ArrayList<ValueSupplier> rootViews = new ArrayList<>();
        rootViews.add(() -> node(decor, "0"));
        isRunning = true;
        inspecting = true;
        BackgroundExecutor.execute(new CollectRootViewsRunnable(this, rootViews, root, activity, new HierarchyListCallback(this, activity, root)));
    }

    /** The view's node with the nodes of its children, ids by position ("0", "0-1", …). */
    private static ViewHierarchyCallback node(View view, String id) {
        ViewHierarchyCallback node = new ViewHierarchyCallback();
        node.id = id;
        node.view = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                node.children.add(node(group.getChildAt(i), id + "-" + i));
            }
        }
        return node;
    }

    /** The node and the nodes under it: id, the saved image's file name, children. */
    public static JSONObject serialize(ViewHierarchyCallback node) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", node.id);
            if (node.imageUri != null) {
                json.put("image", node.imageUri.getLastPathSegment());
            }
            JSONArray children = new JSONArray();
            for (Object child : node.children) {
                if (child != null) {
                    children.put(serialize((ViewHierarchyCallback) child));
                }
            }
            json.put("children", children);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
