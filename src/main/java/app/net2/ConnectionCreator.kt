/*
 * Function object that builds one Connection to the given host and port. TLS follows the address,
 * and limits come from the owning engine. A RemoveConnectionAction bound to key is attached to
 * each Connection.
 */
package app.net2

import app.address.HostAddress
import app.render.isSecure
import java.net.Proxy

class ConnectionCreator(
    val address: HostAddress,
    val host: String,
    val port: Int,
    val owner: CioEngine,
    val key: String
) : () -> Connection {
    private val proxy: Proxy? = null

    override fun invoke(): Connection = Connection(
        host,
        port,
        proxy,
        address.isSecure(),
        owner.endpointConfig,
        owner.socketOptions,
        owner.maxConnections,
        RemoveConnectionAction(owner, key)
    )
}
