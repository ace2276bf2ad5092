/*
 * Lifecycle contract for a component: start, stop, flush, set encryption state, and attach or
 * detach a Context.
 */
package app.events;

import android.content.Context;

import encryption.EncryptionState;

public interface AppLifecycleHandler {
   void flush();

   void start();

   void stop();

   void setConfig(EncryptionState state);

   void detach(Context context);

   void attach(Context context);
}
