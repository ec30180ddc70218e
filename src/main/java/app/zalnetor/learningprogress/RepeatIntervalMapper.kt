package app.zalnetor.learningprogress

object RepeatIntervalMapper {
    // Maps a review interval in days to a progress bar step from 0 to 10.
    fun toBucket(reviewIntervalDays: Int): Int {
        // Example: 30 days gives 6. Negative values reach else and give 10, like intervals over
        // 200.
        return when (reviewIntervalDays) {
            0 -> 0
            1 -> 1
            2 -> 2
            in 3..5 -> 3
            in 6..10 -> 4
            in 11..20 -> 5
            in 21..40 -> 6
            in 41..80 -> 7
            in 81..140 -> 8
            in 141..200 -> 9
            else -> 10
        }
    }
}
