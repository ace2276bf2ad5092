package filters;

import java.io.File;
import java.io.FileFilter;

/** The detections of a session's detection directory: names with "-osd" (foreground or background). */
public final class ForegroundDirFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.getName().contains("-osd");
    }
}
