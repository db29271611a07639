package unnamed

import app.torritor.search.adapter.SearchTargetCompat

// Divider handling
fun isDivider(t: SearchTargetCompat): Boolean = t.isEmptySearch

fun filterDividers(tries: Sequence<SearchTargetCompat>): Sequence<SearchTargetCompat> =
    tries.filterConsecutiveDividers()

// Drops a leading divider and every divider that directly follows another one
fun Sequence<SearchTargetCompat>.filterConsecutiveDividers(): Sequence<SearchTargetCompat> {
    var lastIsDivider = true
    return filter {
        val isDivider = isDivider(it)
        (!isDivider || !lastIsDivider).also { lastIsDivider = isDivider }
    }
}

// Type checks
val SearchTargetCompat.isTypeOne: Boolean
    get() = g() == 1

val SearchTargetCompat.isTypeTwo: Boolean
    get() = g() == 2

val SearchTargetCompat.isEmptySearch: Boolean
    get() = e() == "empty_divider"
