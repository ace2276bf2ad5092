/*
 * Accepts file names that start with "bug_", compared case-sensitively, and rejects a null name.
 */
package app.report5;

import java.io.File;
import java.io.FilenameFilter;

import kotlin.text.StringsKt;

public final class BugFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String str) {
        if (str == null) {
            return false;
        } else {
            return StringsKt.startsWith(str, "bug_", false);
        }
    }
}
