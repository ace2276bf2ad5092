/*
 * Forwards each received message to every registered listener in registration order, so one
 * listener can stand for many.
 */
package app.events;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ListenerBroadcaster implements Broadcaster {
   /**
    * A plain list: a listener added twice gets each message twice, and one remove call drops only
    * one copy.
    */
   public final ArrayList listeners = new ArrayList();

   @Override
   public final void addListener(MessageListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listeners.add(listener);
   }

   @Override
   public final void removeListener(MessageListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listeners.remove(listener);
   }

   @Override
   public final void onMessage(String message) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ((MessageListener)iterator.next()).onMessage(message);
      }

   }
}
