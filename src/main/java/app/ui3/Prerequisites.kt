package app.ui3

/**
 * What a plugin needs before it starts, such as the app's logger that LogInitializer creates.
 * resolve() runs it on the caller's thread.
 */
class Prerequisites(private val resolver: () -> Unit) {

  fun resolve() = resolver()

}
