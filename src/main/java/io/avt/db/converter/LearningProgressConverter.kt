/*
 * Stores each learning status by its enum constant name, so renaming a constant makes valueOf
 * throw for rows saved under the old name.
 */
package io.avt.db.converter

import androidx.room.TypeConverter
import io.avt.db.entity.LearningProgressEntity

class LearningProgressConverter {
    @TypeConverter
    fun fromStatus(status: LearningProgressEntity.Status): String {
        return status.name
    }

    @TypeConverter
    fun toStatus(status: String): LearningProgressEntity.Status {
        return LearningProgressEntity.Status.valueOf(status)
    }
}
