/*
 * Holds display data for one lexeme collection: its lexeme counts and whether it is recommended.
 */
package app.lexeme

import app.lexeme3.LexemeCollectionId

data class LexemeCollectionVO(
    val id: LexemeCollectionId,
    val title: String,
    val description: String,
    val totalLexemeCount: Int,
    val inProgressLexemeCount: Int,
    val isRecommended: Boolean,
)
