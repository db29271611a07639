package unnamed

/**
 * The kind of an alarm. Its code is what the alarms table stores (TypeListConverter), what the
 * alarm intents carry and the first digit of an alarm's request code; callers read it as code,
 * value or id.
 */
enum class AlarmType(val code: Int) {
    MORNING(1),
    EVENING(2),
    AIR(3);

    val value: Int get() = code

    val id: Int get() = code

    companion object {
        /**
         * An unknown code gives MORNING, the entity's default type.
         */
        @JvmStatic
        fun fromCode(code: Int): AlarmType = entries.firstOrNull { it.code == code } ?: MORNING

        @JvmStatic
        fun fromValue(value: Int): AlarmType = fromCode(value)
    }
}
