/*
 * Holds an immutable description of text with parts to recolor: the original text, a list of
 * replacements, a matching list of colors, a fallback default color and an optional icon.
 * Equality, hashing and the string form all cover the same five fields.
 */
package unnamed

class ColoredText(originalText: String, replaceList: List<String?>, replaceColors: List<String?>, defaultColor: Int, icon: Int?) {
    var originalText: String
        private set
    var replaceList: List<String?>
        private set
    var replaceColors: List<String?>
        private set
    var defaultColor: Int
        private set
    var icon: Int?
        private set

    init {
        this.originalText = originalText
        this.replaceList = replaceList
        this.replaceColors = replaceColors
        this.defaultColor = defaultColor
        this.icon = icon
    }

    /**
     * Two instances are equal only when all five fields match; the lists compare element by
     * element, so order matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColoredText) return false
        var that: ColoredText = other
        if (this.originalText != that.originalText) return false
        if (this.replaceList != that.replaceList) return false
        if (this.replaceColors != that.replaceColors) return false
        if (this.defaultColor != that.defaultColor) return false
        if (this.icon != that.icon) return false
        return true
    }

    override fun hashCode(): Int {
        // The first four hashes are folded with the multiply-by-31 pattern, and the result is
        // multiplied once more; icon's hash is then added with no further multiply, and a null
        // icon adds 0.
        var result = ((((this.originalText.hashCode() * 31 + this.replaceList.hashCode()) * 31 + this.replaceColors.hashCode()) * 31 + this.defaultColor.hashCode()) * 31) as Int
        result += if (this.icon == null) 0 else this.icon.hashCode() as Int
        return result
    }

    override fun toString(): String {
        return "DOT(originalText=" + this.originalText + ", replaceList=" + this.replaceList + ", replaceColors=" + this.replaceColors + ", defaultColor=" + this.defaultColor + ", icon=" + this.icon + ")"
    }
}
