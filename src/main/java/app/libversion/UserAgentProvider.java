/*
 * Builds a user-agent string from LibraryInfo entries. The fixed set given at construction is
 * formatted once. On each call, any versions currently held in the ResponseHandler's set are
 * formatted and appended after a space, and when that set is empty only the fixed part is
 * returned.
 */
package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentProvider implements ClipsSelectionState {
    public final String libraryInfo;
    public final ResponseHandler heartBeatStore;

    public UserAgentProvider(Set<LibraryInfo> set, ResponseHandler handler) {
        this.libraryInfo = formatLibraries(set);
        this.heartBeatStore = handler;
    }

    /**
     * Formats each entry as name/version, with single spaces between entries and no trailing
     * space. Example: a 1.0 and b 2.0 give a/1.0 b/2.0, in the set's iteration order. An empty set
     * gives an empty string.
     */
    public static String formatLibraries(Set<LibraryInfo> set) {
        StringBuilder builder = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryInfo libraryVersion = (LibraryInfo) it.next();
            builder.append(libraryVersion.getLibraryName());
            builder.append('/');
            builder.append(libraryVersion.getVersion());
            if (it.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public final String getUserAgent() {
        ResponseHandler store = this.heartBeatStore;
        Set unmodifiableSet;
        synchronized (store.versions) {
            unmodifiableSet = Collections.unmodifiableSet(store.versions);
        }
        // With no extra versions, the result is just the string built at construction.
        if (unmodifiableSet.isEmpty()) {
            return this.libraryInfo;
        }
        StringBuilder builder = new StringBuilder().append(this.libraryInfo).append(' ');
        ResponseHandler store2 = this.heartBeatStore;
        // The store's set is wrapped again and then formatted after the lock is released.
        synchronized (store2.versions) {
            unmodifiableSet = Collections.unmodifiableSet(store2.versions);
        }
        builder.append(formatLibraries(unmodifiableSet));
        return builder.toString();
    }
}
