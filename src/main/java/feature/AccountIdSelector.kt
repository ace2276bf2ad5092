package feature

/**
 * Derives an account scope that carries no data of its own: each value keeps only its account id,
 * for jobs (such as registering the notification token) that need to know which account is signed
 * in and nothing more.
 */
object AccountIdSelector : (Any?) -> Unit {
    override fun invoke(data: Any?) = Unit
}
