package app.session

import androidx.lifecycle.ViewModel
import app.auth.AppStateFeature

/**
 * Holds the app-state feature for the screens that follow the session.
 */
class SessionViewModel(appStateFeature: AppStateFeature) : ViewModel()
