/*
 * Lists the connection environments, each pairing a secure WebSocket endpoint URL with a short
 * identifier string.
 */
package app.connect

enum class Environment2(val url: String, val id: String) {
    CI("wss://connect-ci.realtime.example/", "ci"),
    GameDev("wss://connect-gamedev.realtime.example/", "gamedev"),
    LT("wss://connect-lt.realtime.example/", "lt"),
    Prod("wss://connect.realtime.example/", "prod"),
}
