package users

/**
 * Equality and copying come from the data class, using both fields.
 */
data class UserModel(val id: String, val displayName: String)
