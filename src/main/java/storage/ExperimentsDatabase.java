package storage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import database.DatabaseProvider;
import logging.ExperimentsLogger;
import serialization.ExperimentsSerializer;

/** The APM's experiments table (apm_experiment): one row of experiments per APM session. */
public final class ExperimentsDatabase {
    public final DatabaseProvider helper;
    public final ExperimentsSerializer serializer;
    public final ExperimentsLogger logger;

    public ExperimentsDatabase(DatabaseProvider helper, ExperimentsSerializer serializer, ExperimentsLogger logger) {
        this.helper = helper;
        this.serializer = serializer;
        this.logger = logger;
    }

    /** Stores the session's experiments in place of any it had. */
    public void saveExperiments(String sessionId, List experiments) {
        ContentValues values = new ContentValues();
        values.put("session_id", sessionId);
        values.put("experiment_array", serializer.serialize(experiments));
        helper.getWritableDatabase().database.insertWithOnConflict("apm_experiment", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
