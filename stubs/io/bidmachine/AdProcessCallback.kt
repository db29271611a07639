// Stand-in for BidMachine's SDK (io.bidmachine), which no registry here serves: told when an ad's load fails.
package io.bidmachine

import unnamed.AdPlacement

interface AdProcessCallback {
    fun processLoadFail(error: AdPlacement)
}
