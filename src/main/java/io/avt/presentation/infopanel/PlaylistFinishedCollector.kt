package io.avt.presentation.infopanel

import kotlinx.coroutines.flow.FlowCollector

internal class PlaylistFinishedCollector(private val model: InfoPanelViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onFinishedChanged(value)
    }

    /**
     * The flag is ignored: every emission, true or false, calls onPlaylistIsFinished.
     */
    private fun onFinishedChanged(finished: Boolean) {
        model.onPlaylistIsFinished()
    }
}
