// Stand-in for BidMachine's analytics internals (io.bidmachine.analytics), which no registry here serves:
// the store that the analytics holder `a` builds over the application context; it keeps the context only.
package io.bidmachine.analytics.internal.a

import android.content.Context

class b(val context: Context)
