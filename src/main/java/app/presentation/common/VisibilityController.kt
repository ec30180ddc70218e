package app.presentation.common

import m0.f1_2

class VisibilityController(
    val state: f1_2,
    val show: () -> Unit,
    val hide: () -> Unit,
) {
    /**
     * Read from state on each access, so it is never stale.
     */
    val isVisible get() = state.l()
}
