package drarofen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import p1.w_2

public class SemanticsDescription(private val description: String) : (SemanticsPropertyReceiver) -> Unit {

  /**
   * Passes the stored description, with the receiver, to w_2.d.
   */
  override public fun invoke(semanticsReceiver: SemanticsPropertyReceiver): Unit {
    w_2.d(semanticsReceiver, description)
  }

}
