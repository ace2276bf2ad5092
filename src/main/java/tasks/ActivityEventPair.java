package tasks;

import app.startup.PostLifecycleTask;

/** An activity's resume, with the handler that saw it; running it runs the resume step (app.startup.PostLifecycleTask, mode 0). */
public final class ActivityEventPair implements Runnable {
    public final Object handler;
    public final Object activity;

    public ActivityEventPair(Object handler, Object activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void run() {
        new PostLifecycleTask(this, 0).run();
    }
}
