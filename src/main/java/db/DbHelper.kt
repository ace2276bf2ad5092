package db

/**
 * The send priority that HeartBeatConfig gives its frames; DEFAULT is the only one any caller
 * names.
 */
enum class DbHelper {
    DEFAULT
}
