/*
 * Runnable whose kind picks one of four jobs on target. Kind 0 empties the app launch tables and
 * the cached launches. Kind 1 builds a gesture detector on a gesture holder. Kind 2 flushes the
 * session and then runs a legacy migration. Any other kind shrinks a TextView's text when it
 * wraps. Target must be the type that the chosen branch casts it to.
 */
package app.tasks2;

import android.content.Context;
import android.os.Build;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;

import kotlin.Lazy;

import applaunch.AppLaunchHolder;

import database.DatabaseProvider;
import database.SqlDatabase;

import gestures.GestureListenerHolder;

import state.FlushMode;

import app.api.DeferredFlushTask;

import session.SessionCache;

import app.prefs.store.SharedPreferencesStore;

import app.startup.LifecycleMonitor;

import logging.InstabugLog;

import flushing.SessionFlusher;

import migration.LegacyMigrator;

public final class AppLaunchCleanupTask implements Runnable {
    public final int kind;
    public final Object target;

    public AppLaunchCleanupTask ( AppLaunchHolder o ) {
        this.kind = 0;
        this.target = o;
    }

    public AppLaunchCleanupTask ( Object target , int kind ) {
        this.kind = kind;
        this.target = target;
    }

    public final void run () {
        switch ( this.kind ) {
            case 0:
                AppLaunchHolder holder = ( AppLaunchHolder ) this.target;
                // The tables are cleared only when a provider exists, but the cache below is
                // cleared either way. Attribute rows are deleted before launch rows.
                DatabaseProvider provider = holder.store.provider;
                String query;
                if ( provider != null ) {
                    SqlDatabase database = provider.getDatabase();
                    query = "delete from app_launch_attributes";
                    database.execute( query );
                    query = "delete from app_launch";
                    database.execute( query );
                    // Waits for any holder of the database lock
                    synchronized ( database ) {
                    }
                }

                SessionCache cache = holder.cache;
                if ( cache != null ) {
                    cache.clearAppLaunches();
                }
                return;
            case 1:
                Context context;
                // On API 29 (Q) and below, the holder's own context is used. Newer versions take
                // the context from the lifecycle monitor, and a null context there skips setup
                // entirely.
                if ( Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q ) {
                    context = ( ( GestureListenerHolder ) this.target ).context;
                } else {
                    context = LifecycleMonitor.contextProvider.get();
                }

                if ( context != null ) {
                    try {
                        GestureListenerHolder listenerHolder = (GestureListenerHolder) this.target;
                        // The listener is created as an inner instance of the holder before the
                        // detector, because the detector constructor takes it. Ready is set only
                        // after both have been built, so an exception leaves ready unchanged and
                        // only logs a warning.
                        listenerHolder.listener = listenerHolder.new GestureListener();
                        listenerHolder = (GestureListenerHolder) this.target;
                        GestureListenerHolder.GestureListener listener = listenerHolder.listener;
                        listenerHolder.detector = new GestureDetectorCompat(context , listener);
                        GestureListenerHolder readyHolder = ( GestureListenerHolder ) this.target;
                        readyHolder.ready = true;
                    } catch (Exception exception) {
                        String message = "Couldn't initialize GestureDetector";
                        if ( exception.getMessage() != null ) {
                            message = exception.getMessage();
                        }
                        InstabugLog.warn( "IBG-Core" , message , exception );
                    }
                }

                return;
            case 2:
                SessionFlusher sessionFlusher = ( ( DeferredFlushTask ) this.target ).core.sessionFlusher;
                // Prepare runs before flush on the same flusher, and the migration runs only after
                // the flush returns.
                sessionFlusher.prepare();
                sessionFlusher.flush();
                Lazy lazyStore = SharedPreferencesStore.lazyStore;
                DeferredFlushTask task = ( DeferredFlushTask ) this.target;
                LegacyMigrator migrator = LegacyMigrator.INSTANCE;
                FlushMode flushMode;
                // task.shouldFlush selects ENABLED or DISABLED for the migration.
                if ( task.shouldFlush ) {
                    flushMode = FlushMode.ENABLED;
                } else {
                    flushMode = FlushMode.DISABLED;
                }
                migrator.migrate( flushMode );
                return;
            default:
                // Text over two lines drops to 16sp and text of exactly two lines to 17sp; both
                // get 1.1 line spacing and a cap of two lines. A single line, or zero lines before
                // layout, returns with no change. For example, a line count of 3 gives 16sp.
                if ( ( ( TextView ) this.target ).getLineCount() > 2 ) {
                    ( ( TextView ) this.target ).setTextSize(2, 16.0F);
                    ( ( TextView ) this.target ).setLineSpacing( 1.0F, 1.1F );
                    ( ( TextView ) this.target ).setMaxLines(2);
                } else if ( ( ( TextView ) this.target ).getLineCount() > 1 ) {
                    ( ( TextView ) this.target ).setTextSize(2, 17.0F);
                    ( ( TextView ) this.target ).setLineSpacing( 1.0F, 1.1F );
                    ( ( TextView ) this.target ).setMaxLines(2);
                } else {
                    return;
                }
        }
    }
}
