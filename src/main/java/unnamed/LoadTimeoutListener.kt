/*
 * Turns an expiration callback into a load failure, passing a TIMEOUT AdPlacement with code -1 and
 * a timeout message.
 */
package unnamed

import io.bidmachine.AdProcessCallback
import io.bidmachine.ExpirationHandler

class LoadTimeoutListener(private val callback: AdProcessCallback) : ExpirationHandler.Listener {

    override fun onExpired() {
        callback.processLoadFail(
            AdPlacement(
                AdPlacement.TIMEOUT,
                -1,
                "Creative loading timeout reached"
            )
        )
    }
}
