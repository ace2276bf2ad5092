/*
 * Serializable mutable rectangle with float edges that all start at zero and can be set directly.
 */
package app.model;

import java.io.Serializable;

public final class Rect2 implements Serializable {
   public float left;
   public float top;
   public float right;
   public float bottom;

   public Rect2() {
      super();
      this.left = 0.0F;
      this.top = 0.0F;
      this.right = 0.0F;
      this.bottom = 0.0F;
   }
}
