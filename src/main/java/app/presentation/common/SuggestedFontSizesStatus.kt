package app.presentation.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.TextUnit
import java.util.Comparator

enum class SuggestedFontSizesStatus {
    VALID, INVALID, UNKNOWN;

    companion object {
        val ImmutableWrapper<List<TextUnit>>.rememberSuggestedFontSizesStatus: SuggestedFontSizesStatus
            /**
             * Recomputed only when the wrapper key changes, not on every recomposition.
             */
            @Composable get() = remember(this) { value.computeSuggestedFontSizesStatus() }

        // Valid when the list is non-empty, every size passes the check and the sizes are in ascending order.
        fun List<TextUnit>.computeSuggestedFontSizesStatus(): SuggestedFontSizesStatus {
            if (isEmpty()) return INVALID
            val containsInvalidSize = any { !it.isSp }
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
 * Orders by the size value, not by the elements themselves.
 */
private object SizeComparator : Comparator<TextUnit> {
    override fun compare(a: TextUnit, b: TextUnit) =
        a.value.compareTo(b.value)
}
