/*
 * Activity that fills the screen with a surface and shows content chosen by the launching intent's
 * "currentTest" extra; only "library" shows a screen, LibraryScreen.
 */
package fenrotix.mocks

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import gallery.LibraryScreen

class BenchmarkTestsActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields null, which like any other unmatched value leaves the surface
        // empty.
        val currentTest = intent.getStringExtra("currentTest")
        setContent {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.surface,
            ) {
                when (currentTest) {
                    "library" -> LibraryScreen()
                }
            }
        }
    }
}
