/*
 * Accepts file names that begin with "view_hierarchy_attachment", compared case-sensitively. A
 * null name is rejected rather than matched.
 */
package app.report5;

import java.io.File;
import java.io.FilenameFilter;

import kotlin.text.StringsKt;

public final class ViewHierarchyAttachmentFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String s) {
        if (s == null) {
            return false;
        } else {
            return StringsKt.startsWith(s, "view_hierarchy_attachment", false);
        }
    }
}
