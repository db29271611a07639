package unnamed

import kotlinx.coroutines.CoroutineScope

/** The scope that a preference's values are collected in. */
typealias CollectionScope = CoroutineScope
