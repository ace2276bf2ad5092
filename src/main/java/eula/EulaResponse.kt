/*
 * Either accepted, or not accepted with the agreement to show.
 */
package eula

sealed class EulaResponse {
    object Accepted : EulaResponse()
    data class NotAccepted(val response: AgreementAndResponseInfo) : EulaResponse()
}
