// Stand-in for BidMachine's SDK (io.bidmachine), which no registry here serves: a native ad's image, by its URL.
package io.bidmachine

class ImageDataImpl(val remoteUrl: String?)
