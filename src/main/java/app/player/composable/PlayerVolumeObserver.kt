/*
 * Reports the media stream volume to a callback, once when the composable enters composition and
 * again whenever the volume changes. A system-settings content observer triggers a re-read on the
 * main thread. The last value is kept in remembered state, so only real changes are passed on. The
 * observer is unregistered when the composable leaves composition.
 */
package app.player.composable

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

@Composable
fun PlayerMediaVolumeObserver(onVolumeChanged: (Int) -> Unit) {
    val context = LocalContext.current
    val audioManager = remember { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    // -1 until the first volume has been read
    var volume by remember { mutableStateOf(-1) }

    val updateVolume = remember {
        {
            val newVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            // The observer fires for any system setting, so an unchanged volume is dropped; for
            // example, readings of 7 and then 7 report only once.
            if (volume != newVolume) {
                volume = newVolume
                onVolumeChanged(newVolume)
            }
        }
    }

    DisposableEffect(Unit) {
        // Because volume starts at -1, this first read always reports.
        updateVolume()

        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                updateVolume()
            }
        }

        // Volume changes are reported as changes of the system settings
        context.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            observer,
        )

        onDispose {
            context.contentResolver.unregisterContentObserver(observer)
        }
    }
}
