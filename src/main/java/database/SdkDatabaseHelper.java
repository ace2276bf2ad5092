/*
 * Creates the SDK's database file and every table its core, APM, crash, survey and announcement
 * code stores rows in. onCreate runs on first open. onUpgrade runs when VERSION rises above the
 * stored version and only repeats onCreate.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's own database, "instabug.db", with the tables of its core (users, user attributes,
 * logs, sessions, APM sessions, ANRs, fatal hangs, traces, app launches, APM network logs and experiments) and its surveys, their users' interactions and announcements.
 */
public final class SdkDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes the platform call onUpgrade on the next open of an existing file.
     */
    public static final int VERSION = 1;

    public SdkDatabaseHelper(Context context) {
        super(context, "instabug.db", null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // One row per user uuid. UserRecord reads session_count and last_seen from it.
        db.execSQL("CREATE TABLE IF NOT EXISTS user ( uuid TEXT PRIMARY KEY, session_count INTEGER, last_seen INTEGER )");
        // The composite key lets the same attribute key exist once for each user.
        db.execSQL("CREATE TABLE IF NOT EXISTS user_attributes_table ( key TEXT, value TEXT, uuid TEXT, is_anonymous INTEGER, type INTEGER, PRIMARY KEY (key, uuid) )");
        db.execSQL("CREATE TABLE IF NOT EXISTS instabug_logs ( _id INTEGER PRIMARY KEY, log_message TEXT, log_level TEXT, log_date TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS network_logs (_id INTEGER PRIMARY KEY,url TEXT,request TEXT,method TEXT,response TEXT,status INTEGER,headers TEXT,response_headers TEXT,date TEXT,total_duration INTEGER)");
        // New ANR rows get an empty long_message and a null uuid unless the insert gives them.
        db.execSQL("CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\", uuid TEXT DEFAULT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS fatal_hangs_table ( id INTEGER PRIMARY KEY AUTOINCREMENT, main_thread_details TEXT, threads_details TEXT, duration INTEGER, uuid TEXT DEFAULT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS execution_traces ( id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, duration INTEGER, started_in_bg INTEGER, ended_in_bg INTEGER, start_time INTEGER)");
        // Attributes point at their trace through trace_id with no foreign key, so deleting a
        // trace leaves its attributes unless they are deleted too.
        db.execSQL("CREATE TABLE IF NOT EXISTS execution_traces_attributes ( trace_id INTEGER, attribute_key TEXT, attribute_value TEXT)");
        // Same columns as execution_traces; rows are kept apart from the traces table.
        db.execSQL("CREATE TABLE IF NOT EXISTS dangling_execution_traces ( id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, duration INTEGER, started_in_bg INTEGER, ended_in_bg INTEGER, start_time INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS app_launch ( id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS app_launch_attributes ( app_launch_id INTEGER, attribute_key TEXT, attribute_value TEXT)");
        // Each network log row belongs to a session through session_id, stored as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS apm_network_log ( id INTEGER PRIMARY KEY AUTOINCREMENT, session_id TEXT, duration INTEGER, response_code INTEGER, grpc_method_name TEXT, error_message TEXT, graph_ql_query_name TEXT, server_side_error_message TEXT)");
        // The dangling table lacks session_id, duration and the gRPC method name, holding requests
        // logged before their session was known.
        db.execSQL("CREATE TABLE IF NOT EXISTS dangling_apm_network_log ( id INTEGER PRIMARY KEY AUTOINCREMENT, response_code INTEGER, error_message TEXT, graph_ql_query_name TEXT, server_side_error_message TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS apm_session_table ( session_id INTEGER PRIMARY KEY AUTOINCREMENT, core_session_id TEXT, session_number INTEGER, started_at INTEGER, sync_status INTEGER, duration INTEGER)");
        // UNIQUE session_id allows at most one experiment blob per APM session. The cascade
        // deletes it with its session only while SQLite foreign key enforcement is on for the
        // connection.
        db.execSQL("CREATE TABLE IF NOT EXISTS apm_experiment ( id INTEGER PRIMARY KEY AUTOINCREMENT, experiment_array BLOB, session_id INTEGER UNIQUE, CONSTRAINT session_id_foreign_key FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )");
        // Keyed by the core session's text id, again one row per session, with a count of
        // experiments that were dropped.
        db.execSQL("CREATE TABLE IF NOT EXISTS session_experiment_table ( id INTEGER PRIMARY KEY AUTOINCREMENT, experiment_array BLOB, session_id TEXT UNIQUE, dropped_experiments_count INTEGER )");
        db.execSQL("CREATE TABLE IF NOT EXISTS announcement_table ( announcement_id INTEGER PRIMARY KEY, announcement_type INTEGER, announcement_title TEXT, conditions_operator TEXT, answered INTEGER, dismissed_at INTEGER, shown_at INTEGER, isCancelled INTEGER, eventIndex INTEGER, isAlreadyShown INTEGER, paused INTEGER, targetAudiences TEXT, announcement TEXT, announceAssetsStatus INTEGER, supportedLocales TEXT, isLocalized INTEGER, currentLocale TEXT, surveyState TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS announcement_assets_table ( asset_id INTEGER, announcement_item_id INTEGER, asset_path TEXT, PRIMARY KEY (asset_id, announcement_item_id) )");
        db.execSQL("CREATE TABLE IF NOT EXISTS surveys_table ( survey_id INTEGER PRIMARY KEY, survey_type INTEGER, in_app_rating INTEGER, survey_title TEXT, survey_token TEXT, conditions_operator TEXT, answered INTEGER, dismissed_at INTEGER, shown_at INTEGER, isCancelled INTEGER, attemptCount INTEGER, eventIndex INTEGER, shouldShowAgain INTEGER, paused INTEGER, sessionCounter INTEGER, questions TEXT, thanks_list TEXT, targetAudiences TEXT, customAttributes TEXT, userEvents TEXT, surveyState TEXT, surveyTargeting TEXT, surveyTriggerEvent TEXT, isLocalized INTEGER, supportedLocales TEXT, currentLocale TEXT, isDismissible INTEGER )");
        // One interaction per survey, user and action type; writing the same triple again
        // conflicts with the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS user_interaction ( survey_id INTEGER, uuid TEXT, action_on_type INTEGER, surveyTargeting TEXT, answered INTEGER, dismissed_at INTEGER, shown_at INTEGER, isCancelled INTEGER, attemptCount INTEGER, eventIndex INTEGER, shouldShowAgain INTEGER, sessionCounter INTEGER, is_already_shown INTEGER, PRIMARY KEY (survey_id, uuid, action_on_type) )");
    }

    /**
     * Every statement uses IF NOT EXISTS, so an upgrade only adds tables missing from the old
     * file. Tables already present keep their old columns and rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
