/*
 * Room type converters that store Date as epoch milliseconds and the threeten LocalDate as an
 * epoch-day count, passing null through as null. Reading a LocalDate back delegates to the
 * toInstant extension.
 */
package io.avt.db.converter

import androidx.room.TypeConverter
import java.util.Date
import org.threeten.bp.LocalDate as CalendarDate
import app.auth2.toInstant

class DateConverter {

    @TypeConverter
    fun fromDate(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun fromLocalDate(date: CalendarDate?): Long? {
        return date?.toEpochDay()
    }

    @TypeConverter
    fun toDate(value: Long?): Date? {
        return value?.let {
            Date(it)
        }
    }

    @TypeConverter
    fun toLocalDate(value: Long?): CalendarDate? {
        return value.toInstant()
    }
}
