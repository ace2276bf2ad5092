/*
 * Action run when terminations wake: it prepares the service, removes the current session's entry
 * from the incident repository if there is a session, then tries migration and sync. If migration
 * yields the empty result, it falls back to subscribing a lifecycle observer, which retries on app
 * start, and keeps that subscription in the service's timer field so the observer can cancel it.
 */
package app.termination.migration;

import kotlin.Unit;
import bugs.BugRepository;
import app.component.AppComponent;
import app.host.ModuleHost;
import app.incident.IncidentRepository;
import app.lifecycle.LifecycleEventSource;
import app.session.Session;
import app.ui.text.AppStateChecker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TerminationWakeAction extends Lambda<Unit> implements Function0<Unit> {
    public final TerminationService service;
    public TerminationWakeAction(TerminationService terminationService) {
        super(0);
        this.service = terminationService;
    }

    @Override
    public final Unit invoke() {
        TerminationService terminationService = this.service;
        terminationService.prepareOnWake();
        // With no current session there is nothing to delete, so that step is skipped.
        Session currentSession = AppStateChecker.getCurrentSession();
        ModuleHost moduleHost = ModuleHost.instance;
        if (currentSession != null) {
            IncidentRepository incidentRepository = AppComponent.getIncidentRepository();
            String id = currentSession.getId();
            Intrinsics.checkNotNullExpressionValue(id, "session.id");
            incidentRepository.deleteSession(id);
        }
        // EmptyState marks a failed migration; any other result needs no retry.
        if (terminationService.migrateAndSync() instanceof EmptyState) {
            BugRepository.log("Terminations migration failed on wake, subscribing to lifecycle");
            TerminationService terminationService2 = this.service;
            terminationService2.getClass();
            moduleHost.getClass();
            terminationService2.timer = LifecycleEventSource.instance.subscribe(new LifecycleObserver(terminationService2));
        }
        return Unit.INSTANCE;
    }
}
