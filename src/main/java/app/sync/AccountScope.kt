package app.sync

/**
 * A value of the signed-in account, with the account's id.
 */
typealias AccountScope<T> = UserData<T>
