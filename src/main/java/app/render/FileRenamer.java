package app.render;

import java.io.File;

/** Renames a file within its own directory. */
public final class FileRenamer {
    private FileRenamer() {
    }

    public static boolean rename(File file, String newName) {
        return file.renameTo(new File(file.getParentFile(), newName));
    }
}
