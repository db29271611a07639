/*
 * Classifies ktor URL protocols by exact name, lowercase only.
 */
package unnamed

import io.ktor.http.URLProtocol

public fun URLProtocol.isSecureProtocol(): Boolean {
    return name == "https" || name == "wss"
}

public fun URLProtocol.isWebSocketProtocol(): Boolean {
    return name == "ws" || name == "wss"
}
