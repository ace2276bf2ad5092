/*
 * Accepts only file names that start with the given prefix and end in ".txt"; the directory is
 * ignored.
 */
package anr.report;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixTxtFilter implements FilenameFilter {

    public final String prefix;

    public PrefixTxtFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File file, String name) {
        return name.startsWith(prefix) && name.endsWith(".txt");
    }
}
