package app.background;

import app.background2.BackgroundTask;
import app.bugreport.tasks.ReportingTask;

/**
 * Sends the reports that wait for the network (app.tasks.ReportFlushTask), one after another on
 * the calling thread: the bug report's files (ReportingTask's kind 1), then the crashes of
 * earlier sessions (BackgroundTask's kind 0).
 */
public final class BackgroundSender {
   private static final BackgroundSender instance = new BackgroundSender();

   private BackgroundSender() {
   }

   public static BackgroundSender getInstance() {
      return instance;
   }

   public void flush() {
      new ReportingTask(this, 1).run();
      new BackgroundTask(0).run();
   }
}
