package hierarchy;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

/**
 * One node of a captured view hierarchy: the view, its id, the bitmap drawn from it until it is
 * saved, the saved image's uri, and the nodes under it.
 */
public final class ViewHierarchyCallback {
    public String id;
    public View view;
    public Bitmap bitmap;
    public Uri imageUri;
    public final ArrayList children = new ArrayList();
}
