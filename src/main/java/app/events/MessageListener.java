/*
 * Single-method callback that receives a string message each time one is delivered.
 */
package app.events;

public interface MessageListener {
   void onMessage(String msg);
}
