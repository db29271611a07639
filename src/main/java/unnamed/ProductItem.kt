package unnamed

/** A product whose price, as text, sets the price range of an ad request ([PriceBundleHelper]). */
class ProductItem(val price: String)
