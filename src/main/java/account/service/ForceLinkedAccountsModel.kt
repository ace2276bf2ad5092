/*
 * Flags that make the external-auth fetch inject placeholder console accounts.
 */
package account.service

data class ForceLinkedAccountsModel(
    val forceEnablePlayStation: Boolean = false,
    val forceEnableXbox: Boolean = false,
    val forceEnableNintendo: Boolean = false
)
