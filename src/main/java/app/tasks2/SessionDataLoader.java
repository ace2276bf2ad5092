/*
 * Loads full session data for a list of ids, or deletes sessions, through the storage helper of
 * the shared session tracker. fetchSessions queries the session records and fills each one from
 * separate stores: cache entry, user info, network logs, crash reports, extra data and details. It
 * then maps the filled list. deleteSessions runs a deleter and reports any failure instead of
 * throwing.
 */
package app.tasks2;

import kotlin.collections.MapsKt;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

import t5.CacheAccessor;

import session.SessionCache;
import sessionstore.SessionDeleter;
import sessionstore.SessionQuery;
import x9.StorageHelper;

import app.session2.SessionDataProvider;

import app.apm.network.NetworkLogRepository;

import session.tracking.SessionManager;
import tracking.SessionTracker;

import reporting.ErrorReporter;

import sessionfetch.SessionFetcher;

import records.SessionRecord;

import mapping.SessionMapper;

import services.SessionServices;

public final class SessionDataLoader implements SessionFetcher {

    public static final SessionDataLoader instance = new SessionDataLoader();

    @Override
    public Map fetchSessions ( List ids ) throws JSONException {
        SessionTracker sessionTracker = SessionServices.tracker();

        // No tracker lookup result is used for an empty id list
        SessionTracker realTracker = null;
        // An empty id list returns an empty map without querying, and so does a null tracker.
        if ( ids.isEmpty() ) {
            realTracker = null;
        } else {
            realTracker = sessionTracker;
        }

        if ( realTracker == null ) {
            return MapsKt.emptyMap();
        }

        StorageHelper storageHelper = ( ( SessionManager ) realTracker ).storageHelper;
        // The query runs through the cache accessor with an empty list as its fallback, and a null
        // result still gives an empty map.
        List records = ( List ) storageHelper.cache.execute( new SessionQuery( storageHelper , ids ) , Collections.emptyList() );
        if ( records == null ) {
            return MapsKt.emptyMap();
        }

        for ( Object session : records ) {
            SessionRecord sessionRecord = (SessionRecord) session;
            Intrinsics.checkNotNullExpressionValue(sessionRecord, "session");

            SessionCache sessionCache = SessionServices.cache();
            // The cache entry stays null when no session cache is available.
            sessionRecord.cacheEntry = sessionCache == null ? null : sessionCache.get(sessionRecord.id);

            sessionRecord.userInfo = SessionServices.userStore().getBySessionId(sessionRecord.id);
            sessionRecord.networkLogs =
                    new NetworkLogRepository().getLogsBySession(sessionRecord.id);
            sessionRecord.crashReports =
                    SessionServices.crashStore().getBySessionId(sessionRecord.id);

            sessionRecord.extraData = SessionServices.extraStore().getBySessionId(sessionRecord.id);

            SessionDataProvider provider = SessionDataProvider.INSTANCE;
            String id = sessionRecord.id;
            Intrinsics.checkNotNullExpressionValue(id, "id");
            sessionRecord.details = provider.loadSessions( id );
        }

        SessionMapper mapper = SessionServices.mapper();
        Intrinsics.checkNotNullExpressionValue(mapper, "getSessionMapper()");

        List sessionRecords = records;

        Map map = mapper.mapSessions(sessionRecords);
        // A null mapping result becomes an empty map, so this method never returns null.
        return map == null ? MapsKt.emptyMap() : map;
    }

    @Override
    public void deleteSessions ( List ids ) {
        SessionTracker sessionTracker = SessionServices.tracker();
        StorageHelper storageHelper = ( ( SessionManager ) sessionTracker ).storageHelper;
        CacheAccessor dispatcher = storageHelper.cache;
        SessionDeleter deleter = new SessionDeleter( storageHelper , ids );
        try {
            // Exceptions from the delete go to the accessor's error reporter and are not rethrown.
            deleter.delete();
        } catch (Exception e) {
            ( ( ErrorReporter ) dispatcher.errorReporter ).report( e );
        }
    }
}
