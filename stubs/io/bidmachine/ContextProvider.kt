// Stand-in for BidMachine's SDK (io.bidmachine), which no registry here serves: gives an ad the context it loads in.
package io.bidmachine

import android.content.Context

interface ContextProvider {
    fun getContext(): Context
}
