/*
 * Handles the broadcast sent through the PendingIntent from createPendingIntent: each receipt
 * closes the widget hint through HintService, on an IO coroutine in the injected scope.
 */
package io.avt.presentation.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import app.activity.HintService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WidgetPinningReceiver : Hilt_WidgetPinningReceiver() {
    @Inject
    lateinit var hintService: HintService

    @Inject
    lateinit var coroutineScope: CoroutineScope

    companion object {
        /**
         * Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls match one PendingIntent,
         * and FLAG_IMMUTABLE stops holders from filling in its intent.
         */
        fun createPendingIntent(context: Context): PendingIntent = PendingIntent.getBroadcast(
            /* context = */ context,
            /* requestCode = */ 0,
            /* intent = */ Intent(context, WidgetPinningReceiver::class.java),
            /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // onReceive returns without waiting, so closeWidgetHint may still be running after the
        // broadcast is handled.
        coroutineScope.launch(Dispatchers.IO) {
            hintService.closeWidgetHint()
        }
    }
}
