/*
 * Tracks crash directories for one session under a lazily resolved base directory. setSessionId
 * records the current session and, when ExceptionResults is enabled, queues a CrashMarkerWriter.
 * listCrashes returns the other sessions' directories after keepRecentCrashes has pruned them. A
 * consent map keyed by watcher id 2 gates cleanup: registerWatcher adds a FALSE entry, setConsent
 * turns it TRUE and tries cleanup, and each finished cleanup resets every entry to FALSE. The
 * session, consent and listing methods synchronize on this instance, which guards directoryName
 * and consents.
 */
package app.crash;

import app.threads.BackgroundExecutor;

import bugs.BugRepository;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.Unit;

import functions.Callback;
import kotlin.jvm.functions.Function1;

import kotlin.io.FilesKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import paths.CrashPaths;

import policies.PrimaryPolicy;
import policies.SecondaryPolicy;

import results.ExceptionResults;
import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class CrashWatcher implements SessionManager {
    public final Callback primaryPolicy = PrimaryPolicy.instance;
    public final Function1 secondaryPolicy = SecondaryPolicy.instance;
    /**
     * Base directory computed once by ResponseHandler on first getValue; it may be null, and every
     * reader checks for that.
     */
    public final Lazy crashDir;
    /**
     * Watcher id to consent flag; an empty map passes the consent check in cleanup.
     */
    public final LinkedHashMap consents;
    /**
     * Current session id, null until setSessionId; both file filters compare directory names
     * against it on each call.
     */
    public String directoryName;
    public static final CrashPaths fileResolver = new CrashPaths();

    public CrashWatcher() {
        ResponseHandler responseHandler = new ResponseHandler(this, 0);
        this.crashDir = LazyKt.lazy(responseHandler);
        this.consents = new LinkedHashMap();
    }

    /** Removes directories without a marker file and trims the rest to the 100 most recent. */
    public static List keepRecentCrashes(List list) {
        // Sequences are lazy, so mapping, orphan deletion and filtering all run while sortedWith
        // pulls elements; unmarked directories are deleted from disk during this call.
        Sequence mapped = SequencesKt.map(CollectionsKt.asSequence(list), CrashDirMapper.instance);
        OrphanDirDeleter orphanDirDeleter = OrphanDirDeleter.instance;
        Sequence withCleanup = SequencesKt.onEach(mapped, orphanDirDeleter);
        NullStarterPredicate nullStarterPredicate = NullStarterPredicate.instance;
        Sequence filtered = SequencesKt.filterNot(withCleanup, nullStarterPredicate);
        // Newest marker first, so the oldest directories sit at the tail.
        SstFileComparator comparator = new SstFileComparator();
        List dirs = SequencesKt.toMutableList(SequencesKt.map(SequencesKt.sortedWith(filtered, comparator), DirExtractor.instance));
        // Requires SequencesKt.toMutableList to return an ArrayList. Any other type throws
        // ClassCastException.
        ArrayList dirList = (ArrayList) dirs;
        // At 100 or fewer, the original input list is returned rather than the sorted, filtered
        // one.
        if (dirList.size() <= 100) {
            return list;
        }
        // Example: 130 marked directories give size 30, so the loop pops and recursively deletes
        // the 30 oldest from the tail.
        int size = dirList.size() - 100;
        int i = 0;
        while (i < size) {
            i = 1 + i;
            // getLastIndex reads dirs, the same object as dirList, so the index follows each
            // removal.
            File file = (File) (dirList.isEmpty() ? null : dirList.remove(CollectionsKt.getLastIndex(dirs)));
            if (file != null) {
                FilesKt.deleteRecursively(file);
            }
        }
        return dirs;
    }

    @Override
    public final void setSessionId(String sessionId) {
        synchronized (this) {
            // The name is stored even when markers are disabled, so the filters still exclude this
            // session.
            this.directoryName = sessionId;
            if (sessionId != null) {
                if (!ExceptionResults.isEnabled()) {
                    sessionId = null;
                }
                if (sessionId != null) {
                    // The marker is written on another thread, after this lock may already be
                    // released.
                    BackgroundExecutor.execute(new CrashMarkerWriter(this, sessionId));
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void registerWatcher() {
        synchronized (this) {
            // An existing entry, including a TRUE consent, is left untouched, so repeated calls
            // change nothing.
            if (!this.consents.containsKey(2)) {
                this.consents.put(2, Boolean.FALSE);
                BugRepository.log("Watcher 2 added to crashes dir");
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public final File getCrashDir() {
        // No lock is needed here, since Kotlin's default lazy initializes its value once under its
        // own synchronization.
        File value = (File) this.crashDir.getValue();
        if (value == null) {
            return null;
        }
        return fileResolver.crashesDir(value);
    }

    @Override
    public final File getCurrentCrashDir() {
        File currentDir;
        // directoryName is read under the lock so a concurrent setSessionId cannot change it
        // mid-resolve.
        synchronized (this) {
            String name = this.directoryName;
            if (name == null) {
                currentDir = null;
            } else {
                File file = (File) this.crashDir.getValue();
                if (file == null) {
                    currentDir = null;
                } else {
                    currentDir = fileResolver.currentDir(file, name);
                }
            }
        }
        return currentDir;
    }

    @Override
    public final void removeWatcher() {
        synchronized (this) {
            this.consents.remove(2);
            BugRepository.log("Watcher 2 removed from crashes dir");
            // Once id 2 is removed, and no other ids remain, the empty map passes the consent
            // check and cleanup(true) deletes everything, the current session's directory
            // included.
            cleanup(true);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final List listCrashes() {
        List list;
        synchronized (this) {
            Object result;
            try {
                File crashDir = getCrashDir();
                if (crashDir != null) {
                    // A missing crashes directory leads to the empty list.
                    if (!crashDir.exists()) {
                        crashDir = null;
                    }
                    if (crashDir != null) {
                        // Leaves the live session out, so it is never reported or pruned.
                        File[] listFiles = crashDir.listFiles(new NotNamedCrashFilter(this));
                        if (listFiles != null) {
                            result = keepRecentCrashes(ArraysKt.toList(listFiles));
                        } else {
                            result = null;
                        }
                    } else {
                        result = null;
                    }
                } else {
                    result = null;
                }
            } catch (Throwable throwable) {
                result = ResultKt.createFailure(throwable);
            }
            // A failure falls back to the empty list.
            list = (List) (!(result instanceof Result.Failure) ? result : null);
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
        }
        return list;
    }

    @Override
    public final void setConsent(boolean deleteAll) {
        synchronized (this) {
            this.consents.put(2, Boolean.TRUE);
            BugRepository.log(Intrinsics.stringPlus("Considered consent of id -> ", 2));
            // With deleteAll false, the current session's directory is spared.
            cleanup(deleteAll);
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Callers must hold the instance lock; setConsent and removeWatcher both do.
     */
    public final void cleanup(boolean deleteAll) {
        try {
            // Cleans up only once every registered watcher has given its consent.
            if (!this.consents.isEmpty()) {
                Iterator iterator = this.consents.entrySet().iterator();
                while (iterator.hasNext()) {
                    if (!((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) {
                        return;
                    }
                }
            }
            BugRepository.log(Intrinsics.stringPlus("Cleansing crashes directory ", deleteAll ? "" : Intrinsics.stringPlus("excluding ", this.directoryName)));
            File crashDir = getCrashDir();
            if (crashDir != null) {
                // Unless deleteAll is set, ExcludingCrashFilter leaves the directoryName entry
                // out.
                File[] listFiles = crashDir.listFiles(new ExcludingCrashFilter(this, deleteAll));
                if (listFiles != null) {
                    int length = listFiles.length;
                    int i = 0;
                    while (i < length) {
                        File file = listFiles[i];
                        i++;
                        Intrinsics.checkNotNullExpressionValue(file, "it");
                        FilesKt.deleteRecursively(file);
                    }
                }
            }
            // Resetting every flag to FALSE means the next cleanup needs fresh consent; put on an
            // existing key is not a structural change, so the keySet iterator stays valid.
            Iterator keys = this.consents.keySet().iterator();
            while (keys.hasNext()) {
                int intValue = ((Number) keys.next()).intValue();
                this.consents.put(intValue, Boolean.FALSE);
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
    }
}
