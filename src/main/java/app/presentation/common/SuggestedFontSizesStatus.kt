package app.presentation.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import t2.v_2
import java.util.Comparator

enum class SuggestedFontSizesStatus {
    VALID, INVALID, UNKNOWN;

    companion object {
        val ImmutableWrapper<List<v_2>>.rememberSuggestedFontSizesStatus: SuggestedFontSizesStatus
            /**
             * Recomputed only when the wrapper key changes, not on every recomposition.
             */
            @Composable get() = remember(this) { value.computeSuggestedFontSizesStatus() }

        // Valid when the list is non-empty, every size passes the check and the sizes are in ascending order.
        fun List<v_2>.computeSuggestedFontSizesStatus(): SuggestedFontSizesStatus {
            if (isEmpty()) return INVALID
            val containsInvalidSize = any { !v_2.j(it.l()) }
            if (containsInvalidSize) return INVALID
            // The stable sort keeps equal keys in place, so duplicate sizes still pass. Only a
            // descending pair makes the lists differ.
            val sorted = sortedWith(SizeComparator)
            return if (sorted == this) {
                VALID
            } else {
                INVALID
            }
        }
    }
}

/**
 * Orders by v_2.h of l(), not by the elements themselves.
 */
private object SizeComparator : Comparator<v_2> {
    override fun compare(a: v_2, b: v_2) =
        v_2.h(a.l()).compareTo(v_2.h(b.l()))
}
