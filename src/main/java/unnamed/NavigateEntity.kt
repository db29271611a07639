/*
 * Describes one navigation entry: a name, two Int resources for the default and checked states, a
 * mutable checked flag and a mutable storm count. Equality, hashing and the string form use all
 * five fields.
 */
package unnamed

class NavigateEntity(name: String,
                     defaultRes: Int,
                     checkedRes: Int, checked: Boolean, stormCount: Int = 0) {
    val name: String
    val defaultRes: Int
    val checkedRes: Int

    /**
     * isChecked and stormCount can change and are part of equals and hashCode. Changing either
     * while the entity is a key in a hash set or map leaves it stored under a stale hash.
     */
    @set:Suppress("unused")
    var isChecked: Boolean

    @get:Suppress("unused")
    @set:Suppress("unused")
    var stormCount: Int = 0

    init {
        this.name = name
        this.defaultRes = defaultRes
        this.checkedRes = checkedRes
        this.isChecked = checked
        this.stormCount = stormCount
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateEntity) return false
        var that: NavigateEntity = other
        if (this.name != that.name) return false
        if (this.defaultRes != that.defaultRes) return false
        if (this.checkedRes != that.checkedRes) return false
        if (this.isChecked != that.isChecked) return false
        if (this.stormCount != that.stormCount) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds all five field hashes in declaration order with the multiply-by-31 pattern; the
        // expression is already an Int, so the nullable cast followed by !! cannot throw.
        return (((((this.name.hashCode() * 31 + this.defaultRes.hashCode()) * 31 + this.checkedRes.hashCode()) * 31 + this.isChecked.hashCode()) * 31 + this.stormCount.hashCode()) as Int?)!!
    }

    override fun toString(): String {
        return "NavigateEntity(name=" + this.name + ", defaultRes=" + this.defaultRes + ", checkedRes=" + this.checkedRes + ", isChecked=" + this.isChecked + ", stormCount=" + this.stormCount + ")"
    }
}
