package app.localization

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import java.util.Locale

// Sends the new default locale into the locale flow whenever the system locale changes.
class LocaleBroadcastReceiver(
    private val provider: PlatformLocaleProvider,
    private val channel: ProducerScope<Locale>,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val currentLocale = Locale.getDefault()
        // send suspends, so it is launched in the provider scope; the locale is captured before
        // launch, at broadcast time.
        provider.scope.launch {
            channel.send(currentLocale)
        }
    }
}
