/*
 * Each call creates a new PermitPool from the connector's limit.
 */
package app.net2

import app.sync.PermitPool

class ConnectorSelector(private val connector: ConnectionFactory) : () -> PermitPool {
    override fun invoke(): PermitPool = PermitPool(connector.limit, 0)
}
