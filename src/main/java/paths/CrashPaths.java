package paths;

import java.io.File;

/** Where the crashes are kept under a root directory: crashes/, one directory per session. */
public final class CrashPaths {
    public File crashesDir(File root) {
        return new File(root, "crashes");
    }

    public File currentDir(File root, String sessionName) {
        return new File(crashesDir(root), sessionName);
    }
}
