/*
 * Holds one composable lambda for content inside a ColumnScope, created once when the object is
 * first used and registered with tracked set to false.
 */
package drarofen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.Lambda

object BottomSheetScaffoldComposables {
    var scaffoldContent: ComposableLambda =
        composableLambdaInstance(1494787799, false, BottomSheetScaffoldLambda)

    object BottomSheetScaffoldLambda : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
        override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
            g0.h0_2.a
        }
    }
}
