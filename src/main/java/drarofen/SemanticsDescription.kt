package drarofen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

public class SemanticsDescription(private val description: String) : (SemanticsPropertyReceiver) -> Unit {

  /**
   * Sets the stored description as the receiver's content description.
   */
  override public fun invoke(semanticsReceiver: SemanticsPropertyReceiver): Unit {
    semanticsReceiver.contentDescription = description
  }

}
