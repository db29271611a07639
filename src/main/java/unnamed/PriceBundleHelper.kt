/*
 * Sets a price range on an ad request from a product's price string, then writes the same bounds
 * into the request's extras bundle under two decoded keys.
 */
package unnamed

object PriceBundleHelper {

    fun bindPrice(request: AdRequest, product: ProductItem?) {
        if (product == null) return
        val priceStr = product.price
        // A null product or a price that doesn't parse as a Double leaves the request untouched.
        val amount = priceStr.toDoubleOrNull() ?: return

        // The lower bound is a thousandth of the price: "5000" gives min 5.0 and max 5000.0.
        val min = amount / 1000
        val max = amount

        request.setPriceRange(min, max)
        val bundle = request.extras
        bundle.putDouble(StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()), max)
        bundle.putDouble(StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()), min)
    }
}
