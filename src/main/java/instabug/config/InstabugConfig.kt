/*
 * Reads optional Instabug and APM domain overrides from the raw instabug_config JSON resource
 * once, on first access to the object.
 */
package instabug.config

import com.instabug.library.R
import java.io.InputStreamReader
import java.nio.charset.Charset
import org.json.JSONObject

object InstabugConfig {

    @JvmField
    var instabugDomain: String? = null

    @JvmField
    var apmDomain: String? = null

    init {
        // Reads the raw config resource; a malformed JSON body is treated as missing.
        val default: JSONObject? = app.api.AppContext.getApplicationContext()?.resources?.openRawResource(R.raw.instabug_config)
            ?.let { configFile ->
                val json = InputStreamReader(configFile, Charset.forName("UTF-8")).readLines().joinToString("")
                runCatching { JSONObject(json) }.getOrNull()
            }

        // A domain is assigned only when its key exists and the value is not blank. Otherwise the
        // field stays null, as it also does with a missing context or malformed JSON.
        default
            ?.takeIf { it.has("instabug-domain") }?.getString("instabug-domain")
            ?.takeUnless { it.isBlank() }
            ?.let { instabugDomain = it }

        default
            ?.takeIf { it.has("apm-domain") }?.getString("apm-domain")
            ?.takeUnless { it.isBlank() }
            ?.let { apmDomain = it }
    }

}
