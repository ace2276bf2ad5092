package com.instabug.survey;

import android.content.Context;

import app.announcements.AnnouncementManager;
import app.announcements.PendingSubmissionsTask;
import app.drametec.FileListAction;
import app.threads.BackgroundExecutor;
import core.CorePlugin;
import encryption.EncryptionState;
import io.reactivex.disposables.Disposable;
import pools.ThreadPoolProvider;
import surveys.SurveysManager;

/**
 * The SDK's surveys, loaded by name when the SDK is built (app.api.SdkBuildTask): it fetches the
 * surveys when it starts (surveys.SurveysManager), which shows the first one not yet answered, and
 * the announcements (app.announcements.AnnouncementManager), which stores those meant for this app,
 * and sends again the announcement answers that an earlier send left unsent (PendingSubmissionsTask).
 * While it runs, it hears the SDK's core events through app.drametec.FileListAction (see a).
 */
public final class SurveyPlugin extends CorePlugin {
    public Disposable coreEvents;

    @Override
    public void start(Context context) {
        coreEvents = ThreadPoolProvider.getInstance().submit(new FileListAction(this));
        BackgroundExecutor.execute(new PendingSubmissionsTask());
        BackgroundExecutor.execute(() -> SurveysManager.getInstance().fetchSurveys(context, null));
        BackgroundExecutor.execute(() -> AnnouncementManager.getInstance().fetchAnnouncements(context, null));
    }

    @Override
    public void pause() {
        if (coreEvents != null) {
            coreEvents.dispose();
            coreEvents = null;
        }
    }

    /** A core event for the surveys (app.drametec.FileListAction's consumer): once the network is back, unsent answers go again. */
    public static void a(SurveyPlugin plugin, EncryptionState event) {
        if ("network".equals(event.type) && "activated".equals(event.value)) {
            BackgroundExecutor.execute(new PendingSubmissionsTask());
        }
    }
}
