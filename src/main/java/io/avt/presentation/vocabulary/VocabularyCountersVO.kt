/*
 * Holds the four vocabulary counters; EMPTY sets all of them to zero.
 */
package io.avt.presentation.vocabulary

data class VocabularyCountersVO(
    val all: Int,
    val favorites: Int,
    val daily: Int,
    val hidden: Int,
) {
    companion object {
        val EMPTY = VocabularyCountersVO(
            all = 0,
            favorites = 0,
            daily = 0,
            hidden = 0,
        )
    }
}
