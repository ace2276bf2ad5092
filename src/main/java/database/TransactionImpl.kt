/*
 * Declares a generic class, constructed from a Transaction, that implements Transactor.
 */
package database

class TransactionImpl<R>(transaction: Transaction) : Transactor
