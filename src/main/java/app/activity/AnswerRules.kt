package app.activity

import app.activity.UserActivityTrackerService.UserActivityTrackerData
import org.threeten.bp.LocalDate as CalendarDate

/**
 * Public entry points only delegate, so callers see a stable name while the rule lives in the
 * private check below.
 */
fun isSingleAnswerCorrect(data: UserActivityTrackerData, date: CalendarDate): Boolean {
    return checkSingleAnswer(data, date)
}

fun isLastAnswerNotWrong(data: UserActivityTrackerData, date: CalendarDate): Boolean {
    return checkLastAnswer(data, date)
}

fun isLastHintNotWrong(data: UserActivityTrackerData, versionCode: Int): Boolean {
    return checkLastHint(data, versionCode)
}

//true when there are no logs yet, or the only log is for the given date and was launched once
private fun checkSingleAnswer(
    data: UserActivityTrackerData,
    date: CalendarDate
): Boolean {
    return data.activityLogs
        .let {
            when {
                it.isEmpty() -> true
                // A single log for another date, or one launched more than once on this date,
                // gives false.
                it.size == 1 -> it.single()
                    .let { it.date == date && it.numberOfLaunches == 1 }
                else -> false
            }
        }
}

//true unless the last log is for the given date and was launched more than once
private fun checkLastAnswer(
    data: UserActivityTrackerData,
    date: CalendarDate
): Boolean {
    // Only the last log is checked, so earlier logs are ignored, and a last log for another date
    // counts as not wrong.
    return data.activityLogs.lastOrNull()
        .let { it == null || it.date != date || it.numberOfLaunches == 1 }
}

//true unless the last log is for the given version and was launched more than once
private fun checkLastHint(
    data: UserActivityTrackerData,
    versionCode: Int
): Boolean {
    // Same rule as checkLastAnswer, keyed on versionCode instead of date.
    return data.appVersionActivityLogs.lastOrNull()
        .let { it == null || it.versionCode != versionCode || it.numberOfLaunches == 1 }
}
