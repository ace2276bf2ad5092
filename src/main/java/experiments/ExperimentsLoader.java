/*
 * Reads the experiments stored for one session and returns them as a list, or null when none are
 * found. The repository's database wrapper supplies the SQLite helper, the serializer that turns
 * the stored blob back into a list, and the logger. Every database or deserialization failure is
 * logged and treated like an empty result, so callers only ever see a non-empty list or null.
 */
package experiments;

import android.database.Cursor;

import app.surveys.db.AnnouncementDbHelper;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import serialization.ExperimentsSerializer;

import storage.ExperimentsDatabase;

import tasks.Job;

public final class ExperimentsLoader implements Job {
    public final ExperimentsRepository repository;
    public final String sessionId;

    public ExperimentsLoader(ExperimentsRepository experimentsRepository, String str) {
        this.repository = experimentsRepository;
        this.sessionId = str;
    }

    @Override
    public final Object run() {
        ExperimentsRepository experimentsRepository = this.repository;
        String sessionId = this.sessionId;
        // These checks throw before any query runs when the repository or session id is null, and
        // that exception is outside the try below, so it reaches the caller.
        Intrinsics.checkNotNullParameter(experimentsRepository, "this$0");
        Intrinsics.checkNotNullParameter(sessionId, "$sessionId");
        ExperimentsDatabase dataBaseRepository = experimentsRepository.database;
        dataBaseRepository.getClass();
        // Starts as the empty list so that a missing cursor, no matching row or a caught failure
        // all fall through to the null return at the end.
        List experimentsByApmSessionId = EmptyList.INSTANCE;
        try {
            Cursor cursorQuery = dataBaseRepository.helper.getWritableDatabase()
                    .query("apm_experiment", new String[]{"experiment_array"}, "session_id = ?", new String[]{sessionId});
            if (cursorQuery != null) {
                try {
                    // Only the first matching row is read; any further rows for the same session
                    // id are ignored.
                    if (cursorQuery.moveToFirst()) {
                        byte[] blob = cursorQuery.getBlob(cursorQuery.getColumnIndex("experiment_array"));
                        ExperimentsSerializer serializer = dataBaseRepository.serializer;
                        Intrinsics.checkNotNullExpressionValue(blob, "experimentsByteArray");
                        experimentsByApmSessionId = (List) serializer.deserialize(blob);
                    }
                } catch (Throwable throwable) {
                    // Closes the cursor while keeping the original failure, then rethrows it so
                    // the outer catch logs it if it is an Exception.
                    CloseableKt.closeFinally(cursorQuery, throwable);
                    throw throwable;
                }
                CloseableKt.closeFinally(cursorQuery, null);
            }
        } catch (Exception e) {
            dataBaseRepository.logger.error("DB execution a sql failed", e);
            AnnouncementDbHelper.log(0, "DB execution a sql failed", e);
            experimentsByApmSessionId = EmptyList.INSTANCE;
        }
        // Collapses the empty case to null, so callers test for null rather than emptiness.
        return !experimentsByApmSessionId.isEmpty() ? experimentsByApmSessionId : null;
    }
}
