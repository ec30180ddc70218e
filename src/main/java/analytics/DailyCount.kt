/*
 * Enumerates the milestone daily counts reported under the unique_daily_count key. toPair pairs
 * that key with toString, so FIFTH gives "5" and UNKNOWN gives "unknown".
 */
package analytics

enum class DailyCount(val count: Int) {

    FIRST(1),
    SECOND(2),
    THIRD(3),
    FIFTH(5),
    SEVENTH(7),
    TENTH(10),
    FIFTEENTH(15),
    TWENTIETH(20),
    THIRTIETH(30),
    FORTIETH(40),
    FIFTIETH(50),
    SIXTIETH(60),
    SEVENTIETH(70),
    EIGHTIETH(80),
    NINETIETH(90),

    HUNDREDTH(100),
    HUNDRED_FIFTIETH(150),
    TWO_HUNDREDTH(200),
    THREE_HUNDREDTH(300),

    UNKNOWN(-1);

    fun toPair(): Pair<String, String> {
        return "unique_daily_count" to this.toString()
    }

    companion object {
        /**
         * Linear search over all entries. Counts without an entry, such as 4 or 0, return null,
         * while -1 returns UNKNOWN.
         */
        fun fromCount(count: Int): DailyCount? {
            return DailyCount.values().find { it.count == count }
        }
    }

    override fun toString(): String {
        return when (this) {
            UNKNOWN -> "unknown"
            else -> count.toString()
        }
    }
}
