// Stand-in for BidMachine's rendering SDK (io.bidmachine.rendering), which no registry here serves: the
// activity that shows an expanded ad; not in the app's manifest (nothing here renders an ad).
package io.bidmachine.rendering.ad.view

import android.app.Activity

class ExpandActivity : Activity()
