/*
 * Lazily created singleton whose perform() hands a type-0 DeferredTask, which uploads the push
 * token, to BackgroundTask.execute2 along with a service name.
 */
package app.background;

import app.api.BackgroundTask;

public final class PushTokenService extends BackgroundTask {
   public static PushTokenService instance;

   /**
    * Synchronized so that concurrent first calls create only one instance.
    */
   public static synchronized PushTokenService getInstance() {
      if (instance == null) {
         instance = new PushTokenService();
      }
      return instance;
   }

   @Override
   public final synchronized void perform() {
      BackgroundTask.execute2(new DeferredTask(this, 0), "InstabugPushNotificationTokenService");
   }
}
