/*
 * Carries the requested bug-reporting feature state. Running it queues a LanvaLinRunnable in mode
 * 0 on the background executor, which applies the state there, so the change happens after run
 * returns.
 */
package app.lanvalin;

import app.api.Feature;

import app.threads.BackgroundExecutor;

import tasks.Task;

public final class SetStateTask implements Task {
    public final Feature.FeatureState state;

    public SetStateTask(Feature.FeatureState featureState) {
        this.state = featureState;
    }

    @Override
    public final void run() {
        BackgroundExecutor.execute(new LanvaLinRunnable(this, 0));
    }
}
