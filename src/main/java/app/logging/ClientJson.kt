package app.logging

import app.network.ApiJson

/**
 * The JSON the app reads its servers' messages with (unknown keys ignored).
 */
typealias ClientJson = ApiJson
