package login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.BrandColor

/**
 * Shown while signing in is under way: behind the web portal, or while its code is exchanged.
 */
@Composable
fun LoginScreen() {
    Box(
        modifier = Modifier.fillMaxSize().background(BrandColor),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = Color.White)
    }
}
