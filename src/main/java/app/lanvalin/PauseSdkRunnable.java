/*
 * Runs one of four deferred actions on the object in target, chosen by mode. Mode 0 releases the
 * core and cancels any active recorder. Mode 1 closes a reporting screen either by finishing the
 * presenter or by showing a thanks dialog, depending on settings and on recorded usage. Mode 2
 * hides and detaches an overlay. Any other mode pauses the SDK: it invalidates the cache, flushes
 * events, posts a pause event and persists feature flags. It then pauses plugins, disposes held
 * subscriptions and the broadcast receiver, and finally marks the SDK and its features DISABLED.
 */
package app.lanvalin;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.TrackedItem;

import app.api.SdkCore;
import app.api.AppContext;
import app.api.Feature;
import app.api.FeatureFlags;
import app.api.InstabugDelegate;
import app.api.SdkState;

import app.bugreport.BugReportUsageStore;

import app.screenshot.ScreenshotCaptureManager;

import app.session4.StartupManager;

import app.ui.text.LocalizedStrings;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import capability.CapabilityProvider;

import bugsettings.BugSettings;

import app.cache.CacheManager;

import com.instabug.bug.view.reporting.ReportingFragment;

import thanks.ThanksFragment;

import io.reactivex.disposables.Disposable;

import events.SdkPausedEvent;

import features.FeatureRegistry;

import logging.InstabugLog;

import overlay.OverlayHost;
import overlay.OverlayView;

import plugins.PluginRegistry;

import recording.RecorderHolder;

public final class PauseSdkRunnable implements Runnable {
    /**
     * Chooses the branch in run. target must have the matching type for that branch, or the casts
     * throw.
     */
    public final int mode;
    public final Object target;

    public PauseSdkRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Composer) obj).controller.getClass();
                // The controller's current value is cleared only after InstabugCore.release()
                // returns.
                InstabugCore.release();
                ((Composer) obj).controller.current = null;
                ((Composer) obj).controller.getClass();
                // RecorderHolder.instance is static and is null when there is nothing to cancel.
                if (RecorderHolder.instance != null) {
                    RecorderHolder.instance.cancel();
                    return;
                }
                return;
            case 1:
                CapabilityProvider.getInstance().getClass();
                BugSettings settings = BugSettings.getInstance();
                // A missing BugSettings counts as thanks enabled, so only a settings object with
                // thanksDialogEnabled false skips the dialog.
                boolean showThanks = settings == null || settings.thanksDialogEnabled;
                if (showThanks) {
                    BugReportUsageStore usageStore = BugReportUsageStore.INSTANCE;
                    // Usage data is loaded on first use. The loaded flag stops later runs from
                    // loading it again.
                    if (!BugReportUsageStore.loaded) {
                        usageStore.loadUsageExceeded();
                    }
                    // When usage is exceeded, no thanks dialog is shown. The presenter is finished
                    // only if the fragment still has a callback.
                    if (BugReportUsageStore.usageExceeded) {
                        ReportingFragment reportingFragment = (ReportingFragment) obj;
                        if (reportingFragment.callback != null) {
                            reportingFragment.presenter.finish();
                            return;
                        }
                        return;
                    } else if (((ReportingFragment) obj).fragmentManager != null) {
                        ThanksFragment thanksFragment = new ThanksFragment();
                        thanksFragment.setArguments(new Bundle());
                        // Showing a DialogFragment after its FragmentManager has saved state
                        // throws IllegalStateException, so in that case the dialog is dropped.
                        if (!((ReportingFragment) obj).fragmentManager.isStateSaved()) {
                            thanksFragment.show(((ReportingFragment) obj).fragmentManager, "Instabug-Thanks-Fragment");
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    // With thanks disabled, the screen is finished at once, again only when a
                    // callback is attached.
                    ReportingFragment reportingFragment2 = (ReportingFragment) obj;
                    if (reportingFragment2.callback != null) {
                        reportingFragment2.presenter.finish();
                        return;
                    }
                    return;
                }
            case 2:
                OverlayView overlayView = ((OverlayHost) obj).overlay;
                if (overlayView != null) {
                    // The overlay is hidden first, then detached from its host.
                    overlayView.hide();
                    ((OverlayHost) obj).overlay.detach();
                    return;
                }
                return;
            default:
                // The whole pause runs in one try block. Any exception, including a
                // ClassCastException when target is not both an SdkCore and an InstabugDelegate,
                // skips every remaining step, which is then only logged. The DISABLED states are
                // then left unset.
                try {
                    CacheManager.getInstance().invalidate();
                    ((SdkCore) obj).eventDispatcher.flush();
                    StartupManager startupManager = StartupManager.INSTANCE;
                    // The pause event is posted after the cache is invalidated and pending events
                    // are flushed.
                    StartupManager.postEvent(new SdkPausedEvent());
                    ((InstabugDelegate) obj).getClass();
                    Context context = AppContext.get();
                    // AppContext.get() may return null. The flags are then not persisted, but the
                    // pause continues.
                    if (context != null) {
                        FeatureFlags.getInstance().persist(context);
                    }
                    PluginRegistry.pause();
                    ScreenshotCaptureManager instance = ScreenshotCaptureManager.getInstance();
                    // profilerSubscription is read untyped and cast to Disposable here.
                    Disposable disposable = (Disposable) instance.profilerSubscription;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    InstabugDelegate delegate = (InstabugDelegate) obj;
                    // The receiver is unregistered only while the delegate still has a Context,
                    // which LocalBroadcastManager.getInstance needs.
                    if (delegate.getContext() != null) {
                        LocalBroadcastManager.getInstance(delegate.getContext()).unregisterReceiver(delegate.receiver);
                    }
                    InstabugDelegate delegate2 = (InstabugDelegate) obj;
                    Disposable disposable2 = delegate2.eventsDisposable;
                    // Each disposable is disposed and its field set to null, so a second pause
                    // finds null and skips it.
                    if (disposable2 != null) {
                        disposable2.dispose();
                        delegate2.eventsDisposable = null;
                    }
                    InstabugDelegate delegate3 = (InstabugDelegate) obj;
                    Disposable disposable3 = delegate3.stateDisposable;
                    if (disposable3 != null) {
                        disposable3.dispose();
                        delegate3.stateDisposable = null;
                    }
                    ((InstabugDelegate) obj).getClass();
                    InstabugLog.debug("IBG-Core", "Stopping Instabug SDK invocation listeners");
                    FeatureRegistry.getInstance().release();
                    // The delegate field is set to null even when it already was null.
                    Disposable disposable4 = LocalizedStrings.delegate;
                    if (disposable4 != null) {
                        disposable4.dispose();
                    }
                    LocalizedStrings.delegate = null;
                    // Resets TrackedItem to no item, with index -1.
                    TrackedItem.item = null;
                    TrackedItem.index = -1;
                    ((InstabugDelegate) obj).setState(SdkState.DISABLED);
                    ((InstabugDelegate) obj).setFeaturesState(Feature.FeatureState.DISABLED);
                    // Reached only when no step above threw.
                    return;
                } catch (Exception e) {
                    InstabugLog.error("IBG-Core", "Something went wrong while Pausing Instabug SDK", e);
                    return;
                }
        }
    }
}
