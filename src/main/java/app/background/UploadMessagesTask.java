/*
 * Uploads stored messages when an application context is available: it prepares ResponseHandler
 * and then passes it the messages read through DbHelper. Any exception is logged as a warning
 * rather than thrown, and a missing context is only logged.
 */
package app.background;

import logging.InstabugLog;

import app.api.AppContext;

import messages.DbHelper;

import unnamed.BuilderHelpers;

public final class UploadMessagesTask implements Runnable {
   @Override
   public final void run() {
      if (AppContext.getContext() != null) {
         try {
            ResponseHandler.prepare();
            ResponseHandler.upload(DbHelper.getMessages());
         } catch (Exception e) {
             InstabugLog.warn(
                     "IBG-BR",
                     BuilderHelpers.newBuilderWith("Error ").append(e.getMessage()).append(" occurred while uploading messages").toString(),
                     e
             );
         }
      } else {
         InstabugLog.verbose("IBG-BR", "Context was null while uploading messages");
      }

   }
}
