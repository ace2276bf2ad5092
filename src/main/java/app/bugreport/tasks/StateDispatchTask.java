/*
 * Tells the presenter of a state change, then runs the report handler for that state through
 * ReportStateSwitchMap. Mapped values 1, 2 and 3 call handleSecondState, handleThirdState and
 * handleFourthState. It does nothing when state is 2 with pending work.
 */
package app.bugreport.tasks;

import util.ArrayUtils;

public final class StateDispatchTask implements Runnable {
    public final ReportTask report;
    public final ReportPresenter2 presenter;

    @Override
    public final void run() {
        // Nothing to dispatch while the report is in state 2 with work still pending.
        if (report.state != 2 || report.pendingCount == 0) {
            presenter.onStateChanged();
            // Ordinals whose mapped value is 0 hit default, so for them only onStateChanged runs.
            switch (ReportStateSwitchMap.switchMap[ArrayUtils.ordinal(report.state)]) {
                case 1:
                    report.handleSecondState();
                    break;

                case 2:
                    report.handleThirdState();
                    break;

                case 3:
                    report.handleFourthState();
                    break;

                default:
                    break;
            }
        }
    }

    public StateDispatchTask(ReportTask task, ReportPresenter2 presenter) {
        this.report = task;
        this.presenter = presenter;
    }
}
