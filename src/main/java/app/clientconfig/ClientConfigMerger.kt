package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse

/**
 * With preferFallback false, currentConfig is always returned, even when it is null.
 */
internal class ClientConfigMerger(private val preferFallback: Boolean) {
  // The fallback wins only when it is preferred and present.
  fun merge(
    currentConfig: ClientConfigurationResponse?,
    fallbackConfig: ClientConfigurationResponse?,
  ) = if (preferFallback && fallbackConfig != null) fallbackConfig else currentConfig
}
