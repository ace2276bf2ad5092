/*
 * Builds the app's Compose navigation graph and the wrapper around the library screen. AppNavHost
 * registers the library page at the top level and a nested "settings" graph that holds the
 * settings, debug settings and licenses pages; the caller's start destination picks which route
 * opens first. Every destination gets its ViewModel from the application's factory, and the
 * library and settings pages start loading their feature data once through a LaunchedEffect. The
 * library leads to settings, settings leads to debug settings or to licenses with a title
 * argument, and navigateUp steps back along the back stack.
 */
package navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import app.library.ui.LibraryScreen
import app.library.ui.LibraryViewModel
import app.norleria.Header
import app.prefs.DebugSettingsScreen
import app.prefs.DebugSettingsViewModel
import app.render.createViewModelFactory
import app.settings.compose.LicensesContent
import app.settings.compose.SettingsScreen
import app.settings.compose.SettingsViewModel

/**
 * Main app navigation graph. Handles navigation between the library, settings, debug settings and licenses pages.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun AppNavHost(
  navController: NavHostController,
  startDestination: String
) {

  // startDestination must match a registered route such as "libraryPage" or "settings"; passing
  // "settings" opens SettingPage, the start of the nested graph.
  AnimatedNavHost(
    navController = navController,
    startDestination = startDestination
  ) {

    composable(route = "libraryPage") {
      val context = LocalContext.current
      val application = context.applicationContext as Application
      val factory = application.createViewModelFactory()
      // Inside a nav destination, viewModel() scopes the instance to the current back stack entry,
      // so it survives recomposition and is cleared when that entry is popped.
      val libraryViewModel: LibraryViewModel = viewModel(factory = factory)
      LibraryViewWrapper(libraryViewModel, navController)
    }

    navigation(startDestination = "SettingPage", route = "settings") {
      composable(route = "SettingPage") {
        val context = LocalContext.current
        val application = context.applicationContext as Application
        val factory = application.createViewModelFactory()
        val settingsViewModel: SettingsViewModel = viewModel(factory = factory)
        // A null header falls back to a default Header(); the back action pushes the debug
        // settings page, while onNavigateUp pops the stack.
        SettingsScreen(
          header = settingsViewModel.header.value ?: Header(),
          settings = settingsViewModel.settings.value,
          footer = settingsViewModel.footer.value,
          onBack = { navController.navigate(route = "DebugSettingsPage") },
          onLink = { url ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            ContextCompat.startActivity(context, intent, null)
          },
          onUrl = { title ->
            navController.navigate(route = "LicensesPage/$title")
          },
          onNavigateUp = { navController.navigateUp() },
          modifier = Modifier.fillMaxSize()
        )
        // Keyed on Unit, the load runs once each time this destination enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
          settingsViewModel.feature.load()
        }
      }

      composable(route = "DebugSettingsPage") {
        val context = LocalContext.current
        val application = context.applicationContext as Application
        val factory = application.createViewModelFactory()
        val debugSettingsViewModel: DebugSettingsViewModel = viewModel(factory = factory)
        DebugSettingsScreen(
          debugSettingsViewModel = debugSettingsViewModel,
          onDismiss = { navController.navigateUp() }
        )
      }

      // The title path segment becomes the page header; if the argument is absent, "Licenses" is
      // shown instead.
      composable(
          route = "LicensesPage/{title}",
          arguments = listOf(
              navArgument("title") { type = NavType.StringType },
          ),
      ) { intent ->
        val title = intent.arguments?.getString("title") ?: "Licenses"
        LicensesContent(
          header = Header(title),
          onBack = { navController.navigateUp() }
        )
      }
    }
  }
}

@Composable
fun LibraryViewWrapper(
  libraryViewModel: LibraryViewModel,
  navigator: NavController
) {
  Column(
    modifier = Modifier
  ) {
    // The settings icon navigates straight to "SettingPage", the nested graph's start destination,
    // pushing it above the library entry so navigateUp returns here.
    LibraryScreen(
      viewModel = libraryViewModel,
      onSettingIconClick = { navigator.navigate("SettingPage") },
      modifier = Modifier
    )
    // Keyed on Unit, so the library feature loads once when this wrapper enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
      libraryViewModel.libraryFeature.load()
    }
  }
}
