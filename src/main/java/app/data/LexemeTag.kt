/*
 * Sealed base for lexeme tags with id, source and optional order.
 */
package app.data

sealed class LexemeTag
protected constructor(open val lexemeId: String, val source: SystemTag, val orderNumber: Int?)
