package app.apm.network;

/**
 * A holder of the APM's stores that its database tasks (NetworkLogCleanupTask,
 * app.messaging.BackgroundTask's kind 1, app.tasks2.ApmLogCleanupTask's kind 0) run against.
 */
public interface DatabaseTaskHolder {
}
