/*
 * Declares a suspending fetch whose result type is left open.
 */
package account.service

interface PublicAccountInfoFetcher {
    suspend fun fetch(): Any?
}
