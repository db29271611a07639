package unnamed

/** A product whose price, as text, sets the price range of an ad request ([PriceBundleHelper]). */
open class ProductItem(val price: String)
