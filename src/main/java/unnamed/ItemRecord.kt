/*
 * Holds an item's texts, detail, amount and ratio. toString joins every field with decoded
 * separator strings and hands the builder to FailLogBuilder.finish, which produces the final text.
 */
package unnamed

class ItemRecord constructor(
    val title: String,
    val subtitle: String,
    val code: String,
    val detail : AdFormat ,
    val amount: Double,
    val ratio: Double,
    val label: String,
    val note: String = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
) {
    override fun toString(): String {
        val stringDecoder = StringDecoder3.instance
        // Fields are appended as title, code, subtitle, detail, amount, ratio, label, note, which
        // is not the constructor order.
        return (FailLogBuilder.finish(stringDecoder, byteArrayOf(), byteArrayOf(),
                StringBuilder().append(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                .append(title).append(stringDecoder.decode(byteArrayOf(), byteArrayOf())).append(code)
                .append(stringDecoder.decode(byteArrayOf(), byteArrayOf())).append(subtitle).append(
                    stringDecoder.decode(byteArrayOf(), byteArrayOf())
                ).append(detail).append(stringDecoder.decode(byteArrayOf(), byteArrayOf())).append(
                    amount
                ).append(stringDecoder.decode(byteArrayOf(), byteArrayOf())).append(ratio).append(
                    stringDecoder.decode(byteArrayOf(), byteArrayOf())
                ).append(label).append(stringDecoder.decode(byteArrayOf(), byteArrayOf())).append(note)))
    }
}
