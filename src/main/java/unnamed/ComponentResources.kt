package unnamed

/** What a [SlotSpec] holds as its content; a type only. */
interface ComponentResources

/** Content that is a colour ([ColorHolder]). */
interface ColorItem : ComponentResources

/** A slot's border; a type only. */
interface BorderSpec
