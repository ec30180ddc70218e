package dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

sealed class MainDispatcher : MainCoroutineDispatcher(), Delay {
    /**
     * Narrowed so the immediate variant stays a MainDispatcher.
     */
    abstract override val immediate: MainDispatcher
}
