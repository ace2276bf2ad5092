/*
 * Runs on the background executor after CrashWatcher.setSessionId. It resolves the lazily computed
 * base directory and builds base/crashes/<session>, creating it if absent. It then adds an empty
 * file named with the current millisecond time plus "-sst". SstFileFilter later finds that marker
 * and SstFileComparator sorts on it.
 */
package app.crash;

import kotlin.Unit;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/** Creates a timestamped "-sst" marker file inside the session's crash directory. */
public final class CrashMarkerWriter implements Runnable {
    public final CrashWatcher owner;
    public final String dirName;

    public CrashMarkerWriter(CrashWatcher owner, String dirName) {
        this.owner = owner;
        this.dirName = dirName;
    }

    /**
     * The generic cast lets any Throwable, checked ones included, leave run() unwrapped; the
     * return type only exists so callers can write "throw rethrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    @Override
    public final void run() {
        try {
            CrashWatcher crashWatcher = this.owner;
            String sessionName = this.dirName;
            Intrinsics.checkNotNullParameter(crashWatcher, "this$0");
            Intrinsics.checkNotNullParameter(sessionName, "$it");
            File file = (File) crashWatcher.crashDir.getValue();
            // Without a base directory there is nowhere to write, so the task ends quietly.
            if (file == null) {
                return;
            }
            File crashesDir = new File("" + file.getAbsolutePath() + File.separator + "crashes");
            File sessionDir = new File("" + crashesDir.getAbsolutePath() + File.separator + sessionName);
            if ((sessionDir.exists() ? sessionDir : null) == null) {
                // The mkdirs result is ignored; if it fails, createNewFile below throws
                // IOException, which is rethrown.
                sessionDir.mkdirs();
                Unit unit = Unit.INSTANCE;
            }
            long currentTimeMillis = System.currentTimeMillis();
            // createNewFile returns false without error if a marker for the same millisecond
            // already exists.
            new File("" + sessionDir.getAbsolutePath() + File.separator + currentTimeMillis + "-sst").createNewFile();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
}
