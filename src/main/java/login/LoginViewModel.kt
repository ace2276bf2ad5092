package login

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.state.flowAsState
import splash.SplashState
import splash.SplashView

/**
 * Holds the sign-in screen's state: loading until the login feature's navigation emits.
 */
class LoginViewModel(val loginFeature: SplashView) : ViewModel() {
    val state: State<SplashState> = loginFeature.navigation
        ?.let { flowAsState(this, it, SplashState.SplashLoading) }
        ?: mutableStateOf(SplashState.SplashLoading)
}
