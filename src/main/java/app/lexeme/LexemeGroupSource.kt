package app.lexeme

import app.data.LearningLevel

/**
 * Header item that opens the group of one learning level in a lexeme list.
 */
data class LexemeGroupSource(val level: LearningLevel) : LexemeItem {
    override val key: String
        get() = "group_$level"
}
