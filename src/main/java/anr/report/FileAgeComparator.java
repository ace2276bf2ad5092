/*
 * Orders files by last-modified time, oldest first; a missing file reports 0 and so sorts first.
 */
package anr.report;

import java.io.File;
import java.util.Comparator;

public final class FileAgeComparator implements Comparator {

    public FileAgeComparator() {

    }

    @Override
    public final int compare(Object o1, Object o2) {
        File file1 = (File) o1;
        File file2 = (File) o2;

        return Double.compare(file1.lastModified(), file2.lastModified());
    }
}
