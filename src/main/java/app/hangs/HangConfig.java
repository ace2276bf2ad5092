/*
 * Settings for fatal hang detection; the default getter variant just returns the primary one.
 */
package app.hangs;

public interface HangConfig {
   boolean isFatalHangsAvailable();

   default boolean isFatalHangsAvailable2() {
      return isFatalHangsAvailable();
   }

   void setFatalHangsAvailable(boolean fatalHangsEnabled);

   void setFatalHangsSensitivity(long hangThresholdMs);
}
