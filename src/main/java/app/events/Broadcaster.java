/*
 * A message listener that also lets other listeners be registered and unregistered.
 */
package app.events;

public interface Broadcaster extends MessageListener {
   void addListener(MessageListener msgListener);

   void removeListener(MessageListener msgListener);
}
