/*
 * One object serves several callback interfaces, and each reads target as a different type. Accept
 * routes core events by type and uses target as the Context. OnSuccess and onError relay a
 * send-message result to target as a FeatureSet. OnImageLoaded puts a bitmap into target's
 * ImageView. OnBitmapReady posts the bitmap to the UI thread. Only the methods that match how an
 * instance was built should be called, since each casts target without checking.
 */
package app.tasks2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlin.Lazy;
import kotlin.Unit;

import encryption.EncryptionState;

import com.instabug.library.internal.storage.cache.dbv2.migration.MigrationInterruptedException;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.TaskDebouncer;

import logutil.ErrorLogHelper;

import app.localization.SpanishStrings2;

import app.report2.BugMigrator;
import app.report2.ReportSource;

import app.report3.Report;

import app.bugreport.UsageExceededListener;
import app.bugreport.UsageStateHolder;

import app.chat.ui.BitmapApplier;

import app.threads.BackgroundExecutor;

import app.surveys.db.AnnouncementDbHelper;

import events2.CoreUtils;

import anr.report.AnrReportCallback;

import network.HttpRequest;

import callbacks.Callback;

import logging.InstabugLog;

import capability.CapabilityProvider;

import settings.PrefsHolder;

import netmanager.NetworkManager;

import sessionevents.SessionDebouncer;

import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import images.ImageHolder;

public final class CoreEventReceiver implements Callback, AnrReportCallback, HttpRequest.FeatureSet, BitmapUtils.OnBitmapReady {

    /**
     * Its type depends on which constructor and callback are in use, and every read is an
     * unchecked cast.
     */
    public final Object target;

    public CoreEventReceiver ( Object target ) {
        this.target = target;
    }

    @Override
    public void accept ( Object value ) {
        EncryptionState event = (EncryptionState) value;
        Context context = (Context) this.target;

        InstabugLog.debug( "IBG-BR" , new StringBuilder( "receive new core event: " ).append( event.toString() ).toString());
        String type = event.type;
        switch ( type ) {
            case "user": {
                String userValue = event.value;
                String loggedOutValue = "logged_out";
                boolean loggedOut;
                // Only the exact value logged_out triggers the reset, and any other user value
                // does nothing. A null event value throws here, because equals is called on it.
                if ( userValue.equals( loggedOutValue ) ) {
                    loggedOut = true;
                } else {
                    loggedOut = false;
                }
                if ( loggedOut ) {
                    CapabilityProvider.current();
                    PrefsHolder provider1 = PrefsHolder.get();
                    if ( provider1 != null ) {
                        SharedPreferences.Editor editor = provider1.editor;
                        if ( editor != null ) {
                            // Writes 0 as the last bug time, and apply commits the change
                            // asynchronously.
                            editor.putLong( "last_bug_time", 0L );
                            editor.apply();
                        }
                    }

                    CapabilityProvider.current();
                    if ( PrefsHolder.get() != null ) {
                        PrefsHolder prefsHolder = PrefsHolder.get();
                        SharedPreferences.Editor editor = prefsHolder.editor;
                        // A missing editor ends accept here, which skips only the key removal,
                        // since this is the branch's last step.
                        if ( editor == null ) {
                            return;
                        }
                        String key = "ib_e_pn";
                        // Putting null for a key removes that key from the preferences.
                        editor.putString( key , null );
                        editor.apply();
                    }
                }
                break;
            }
            case "sdk_version": {
                String sdkValue = event.value;
                String versionChanged = "sdk_version_changed";
                boolean changed = sdkValue.equals( versionChanged );
                if ( changed ) {
                    // The migrator is created lazily and kept in a static field, so later version
                    // changes reuse the same instance.
                    if ( CoreUtils.thirdProvider == null ) {
                        CoreUtils.thirdProvider = new BugMigrator();
                    }
                    BugMigrator migrator = CoreUtils.thirdProvider;
                    try {
                        // Each unencrypted report with an id is written to the destination and
                        // then removed from the source. This removal happens even when the write
                        // failed with a JSONException, so a report that can't be converted is
                        // dropped. Reports without an id are skipped and wait for the final clear.
                        if ( BugMigrator.isMigrationNeeded() ) {
                            ReportSource bugsSrc = (ReportSource) migrator.source;
                            Context bugsSrcContext = context;
                            List<Report> unEncryptedBugs = bugsSrc.loadAll( bugsSrcContext );
                            if ( !unEncryptedBugs.isEmpty() ) {
                                String tag = "IBG-BR";
                                String message = "Migrating " + unEncryptedBugs.size() + " bugs to encrypted table";
                                InstabugLog.info( tag , message );

                                for ( Report report : unEncryptedBugs ) {
                                    String reportId = report.id;
                                    if ( reportId == null ) continue;
                                    try {
                                        ReportSource bugsDest = (ReportSource) migrator.destination;
                                        bugsDest.measure( report );
                                    } catch (JSONException e) {
                                        String format = "Failed to migrate bug with id %s to encrypted DB, dropping it.";
                                        String bugId = String.format( format , new Object[]{reportId} );
                                        AnnouncementDbHelper.reportError( 0 , bugId , e );
                                    }

                                    ReportSource source = (ReportSource) migrator.source;
                                    source.remove( reportId );
                                }
                            }
                        }
                    } catch (Exception msg) {
                        SpanishStrings2 reportCache = (SpanishStrings2) CoreUtils.getSecondProvider();
                        reportCache.deleteAllBugs();
                        InstabugLog.warn( "IBG-BR" ,
                                "Failed to migrate bugs to encrypted DB, dropping them." ,
                                msg );
                        MigrationInterruptedException interrupted = new MigrationInterruptedException( msg.getMessage() );
                        AnnouncementDbHelper.reportError( 0 , "Failed to migrate bugs to encrypted DB, dropping them." , ( Throwable ) interrupted );
                    } finally {
                        ((ReportSource) migrator.source).clear();
                    }
                }
                break;
            }
            case "session": {
                String sessionValue = event.value;
                String startedValue = "started";
                boolean started = sessionValue.equals( startedValue );
                if ( started ) {
                    TaskDebouncer debouncer = SessionDebouncer.debouncer;
                    SessionDebouncer sessionDebouncer;
                    // The debouncer singleton is created under a class lock, so two threads can't
                    // each build one.
                    synchronized ( SessionDebouncer.class ) {
                        if ( SessionDebouncer.instance == null ) {
                            SessionDebouncer.instance = new SessionDebouncer();
                        }
                        sessionDebouncer = SessionDebouncer.instance;
                    }
                    sessionDebouncer.onSessionStarted();
                }
                break;
            }
            case "invocation": {
                String invocationValue = event.value;
                String invokedValue = "invoked";
                invocationValue.equals( invokedValue );
                break;
            }
            case "featuresFetched": {
                String featuresValue = event.value;
                Lazy usageState = UsageStateHolder.state;
                // A null feature string leaves the usage flag untouched, and parse failures are
                // reported rather than thrown.
                if ( featuresValue != null ) {
                    try {
                        JSONObject features = new JSONObject( featuresValue );
                        // The flag is true only when product_usage_exceeded exists and its
                        // bug_reporting value is true; a missing object or key gives false. For
                        // example, {"product_usage_exceeded":{"bug_reporting":true}} sets the flag
                        // to true, and {} sets it to false.
                        JSONObject usageExceeded = features.optJSONObject( "product_usage_exceeded" );
                        boolean exceeded = false;
                        if ( usageExceeded != null ) {
                            exceeded = usageExceeded.optBoolean( "bug_reporting" , false );
                        }
                        ((UsageExceededListener) UsageStateHolder.state.getValue()).setUsageExceeded( exceeded );
                        Unit unit = Unit.INSTANCE;
                    } catch (Exception exception) {
                        AnnouncementDbHelper.reportError( 0 , "couldn't parse bug reporting feature flags " , ( Throwable ) exception );
                    }
                }
                break;
            }
            case "network": {
                String networkValue = event.value;
                String activatedValue = "activated";
                boolean activated = networkValue.equals( activatedValue );
                if ( activated ) {
                    // Only the exact value activated triggers a refresh.
                    NetworkManager.getInstance().refresh();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onError ( Object throwable ) {
        Throwable e = (Throwable) throwable;
        // The error is logged and then passed unchanged to the target's onError.
        ErrorLogHelper.logError( e , new StringBuilder( "sendMessage request got error: " ) , "IBG-BR" );
        HttpRequest.FeatureSet externalFeatureSet = (HttpRequest.FeatureSet) this.target;
        externalFeatureSet.onError( e );
    }

    @Override
    public void onSuccess ( Object responseObj ) {
        RequestResponse response = (RequestResponse) responseObj;

        // A null response is ignored, and neither target callback fires.
        if ( response != null ) {
            InstabugLog.debug( "IBG-BR" ,
                    "sendMessage request Succeeded, Response code: " + response.getResponseCode() );
            InstabugLog.debug( "IBG-BR" , new StringBuilder( "sendMessage request Succeeded, Response body: " ).append( response.getResponseBody() ).toString() );

            int code = response.getResponseCode();
            int success = 200;
            boolean bReportSuccess;
            // Only status 200 counts as success. Any other code, including other 2xx values, goes
            // to target's onError with the code in the message. For example, 201 gives "Sending
            // message got error with response code:201".
            if ( code == success ) {
                bReportSuccess = true;
            } else {
                bReportSuccess = false;
            }

            if ( bReportSuccess ) {
                try {
                    String bodyStr;
                    HttpRequest.FeatureSet httpCallbacks;
                    Object strBody = response.getResponseBody();
                    // A non-string body fires neither callback. A JSON body without message_id
                    // throws a JSONException, which is only logged.
                    if ( strBody instanceof String ) {
                        bodyStr = (String) strBody;

                        JSONObject jsonBody = new JSONObject( bodyStr );
                        String msgId = jsonBody.getString( "message_id" );

                        httpCallbacks = (HttpRequest.FeatureSet) this.target;
                        httpCallbacks.onSuccess( msgId );
                    }

                } catch ( JSONException e ) {
                    String err = "Sending message got error: " + e.getMessage();
                    InstabugLog.error( "IBG-BR" , err );
                }
            } else {
                String errMsg = "Sending message got error with response code:";
                String msg = errMsg + response.getResponseCode();
                ((HttpRequest.FeatureSet) this.target).onError( new Throwable( msg ) );
            }
        }
    }

    /**
     * Kind is ignored, and only target is stored.
     */
    public CoreEventReceiver ( Object target , int kind ) {
        this.target = target;
    }

    public CoreEventReceiver () {
        this.target = new LinkedHashSet<>();
    }

    @Override
    public void onImageLoaded ( Bitmap bitmap ) {
        // A null bitmap or a missing image view leaves the view unchanged.
        if ( bitmap != null ) {
            ImageHolder imageHolder = (ImageHolder) this.target;
            ImageView imageView = imageHolder.imageView;
            if ( imageView != null ) {
                imageView.setImageBitmap( bitmap );
            }
        }
    }

    @Override
    public void onBitmapFailedToLoad () {
        // do nothing
    }

    @Override
    public void onBitmapReady ( Bitmap bitmap ) {
        // Android views may be updated only on the UI thread, so the bitmap is wrapped with this
        // receiver in a BitmapApplier and run there.
        BackgroundExecutor.runOnUiThread( new BitmapApplier( this , bitmap ) );
    }
}
