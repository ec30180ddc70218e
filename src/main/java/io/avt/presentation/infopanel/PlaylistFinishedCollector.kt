package io.avt.presentation.infopanel

import kotlinx.coroutines.flow.FlowCollector

internal class PlaylistFinishedCollector(private val model: InfoPanelViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onFinishedChanged(value)
    }

    /**
     * Only a finished playlist (true) starts the rate-app flow.
     */
    private fun onFinishedChanged(finished: Boolean) {
        if (finished) model.onPlaylistIsFinished()
    }
}
