package core;

import android.net.Uri;

import java.util.ArrayList;

/**
 * One entry of the invocation prompt: a report category (bug, feedback, question) or one of its
 * remote sub-categories, with what happens when the user picks it.
 */
public class ReportCategory {
    public int type;
    public int iconRes;
    public int sortOrder;
    public String title;
    public String description;
    public boolean enabled;
    public InvocationListener onClick;
    public ArrayList subCategories = new ArrayList();

    /** Starts the report that the category stands for; tags name the picked sub-categories. */
    public interface InvocationListener {
        void onInvocation(Uri uri, String... tags);
    }
}
