package filters;

import java.io.File;
import java.io.FileFilter;

/** The entries of a session's detection directory marked "-bl". */
public final class BackgroundDirFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.getName().endsWith("-bl");
    }
}
