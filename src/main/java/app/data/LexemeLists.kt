/*
 * Compares two lists by their id sets, ignoring order and duplicates.
 */
package app.data

fun List<LexemeWithMeanings>.sameLexemeIds(other: List<LexemeWithMeanings>): Boolean {
    val ids = this.map { it.id }.toSet()
    val otherIds = other.map { it.id }.toSet()
    return ids == otherIds
}
