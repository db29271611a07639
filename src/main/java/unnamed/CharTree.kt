package unnamed

import java.util.NoSuchElementException

class CharTree(val root: Node) {
    class Node(
        val key: Char,
        val exactMatches: List<CharSequence>,
        val children: List<Node>
    ) {
        /**
         * Slot c holds the child whose key code is c; keys with codes of 256 or more are reachable
         * only through children.
         */
        val childLookup = Array(1 shl 8) { code ->
            children.singleOrNull { tree ->
                tree.key.code == code
            }
        }
    }

    companion object {
        fun length(it: CharSequence) = it.length

        fun charAt(s: CharSequence, i: Int): Char = s[i]

        fun buildTree(from: List<CharSequence>) =
            buildNode(from, CharSequence::length) { i -> this[i] }

        fun buildNode(
            from: List<CharSequence>,
            length: CharSequence.() -> Int,
            charAt: CharSequence.(Int) -> Char
        ): CharTree {
            // The longest string is found first; an empty list throws here, before the empty-entry
            // check.
            val maxStringLength = from.maxByOrNull { s -> s.length() }
                ?: throw NoSuchElementException("Unable to build char tree from an empty list")
            val targetLength = maxStringLength.length()
            // An empty string would fail at charAt(0), so it is rejected up front.
            require(from.all { s -> s.length() != 0 }) { "There should be no empty entries" }
            val list = ArrayList<Node>()
            // Recursively build the trie in a depth-first manner
            fun collectChildren(
                list: MutableList<Node>,
                from: List<CharSequence>,
                targetLength: Int,
                index: Int,
                length: CharSequence.() -> Int,
                charAt: CharSequence.(Int) -> Char
            ) {
                // Example: ["ab","ac","b"] at index 0 gives 'a' with ["ab","ac"] and 'b' with
                // ["b"]; 'b' ends with exact match "b", and 'a' recurses at index 1 into children
                // 'b' and 'c'.
                from.groupBy { s ->
                    s.charAt(index)
                }.forEach { (key, matching) ->
                    val currentIndex = index + 1

                    val children = ArrayList<Node>()
                    collectChildren(
                        list = children,
                        from = matching.filter { s -> s.length() > currentIndex },
                        targetLength = targetLength,
                        index = currentIndex,
                        length = length,
                        charAt = charAt
                    )
                    children.trimToSize()

                    val exactMatches = matching.filter { s -> s.length() == currentIndex }
                    val node = Node(
                        key = key,
                        exactMatches = exactMatches,
                        children = children
                    )
                    list.add(node)
                }
            }
            collectChildren(list, from, targetLength, 0, length, charAt)
            list.trimToSize()

            return CharTree(Node('\u0000', listOf(), list))
        }
    }
}
