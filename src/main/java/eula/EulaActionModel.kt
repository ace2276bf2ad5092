/*
 * Details of one EULA action for an account, including the reprompt flag.
 */
package eula

data class EulaActionModel(
    val accountId: String,
    val version: Int,
    val url: String,
    val reprompt: Boolean
)
