/*
 * Runs one round of a termination snapshotter's capture. It reads the snapshotter's file as the
 * previous snapshot, hands it with the app context to capture, and writes the result to a ".new"
 * sibling file before renaming it over the old one. Any failure is only logged. A kind 2 task then
 * schedules a repeating kind 1 task that captures through a SnapshotReference.
 */
package app.concurrent;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.host.ModuleHost;
import app.termination.migration.SnapshotReference;
import app.termination.migration.TerminationSnapshotter;
import bugs.BugRepository;
import kotlin.jvm.functions.Function2;

/**
 * One capture of a termination snapshotter: reads the run's snapshot, makes the next one with
 * capture (context, snapshot before) and writes it in its place. Kind 2 is a capture a detection
 * asked for: the snapshotter's repetition, cancelled for it, starts again afterwards.
 */
public final class SnapshotTask implements Runnable {
    public final int kind;
    public final TerminationSnapshotter snapshotter;
    public final Function2 capture;

    public SnapshotTask(int kind, TerminationSnapshotter snapshotter, Function2 capture) {
        this.kind = kind;
        this.snapshotter = snapshotter;
        this.capture = capture;
    }

    @Override
    public void run() {
        Context context = ModuleHost.getAppContext();
        File file = snapshotter.snapshotFile();
        // Without a context or a file nothing is captured, but a kind 2 task still reschedules
        // below.
        if (context != null && file != null) {
            try {
                // On the first run, or when the file cannot be read, capture receives null as the
                // previous snapshot.
                Object snapshot = capture.invoke(context, read(file));
                if (snapshot != null) {
                    file.getParentFile().mkdirs();
                    // A write that throws happens before the rename, so the previous snapshot file
                    // stays as it was.
                    File next = new File(file.getPath() + ".new");
                    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(next))) {
                        out.writeObject(snapshot);
                    }
                    next.renameTo(file);
                }
            } catch (Exception e) {
                BugRepository.log("Trm-> Couldn't capture the snapshot: " + e);
            }
        }
        // The kind 1 task is scheduled whether or not the capture succeeded, with PERIOD_MS as
        // both delay and period.
        if (kind == 2) {
            snapshotter.schedule(new SnapshotTask(1, snapshotter, new SnapshotReference(snapshotter)), TerminationSnapshotter.PERIOD_MS, TerminationSnapshotter.PERIOD_MS);
        }
    }

    private static Object read(File file) {
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream fileIn = new FileInputStream(file); ObjectInputStream in = new ObjectInputStream(fileIn)) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
