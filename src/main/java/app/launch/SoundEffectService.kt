/*
 * Builds a one-stream media sound pool, loads the playlist-finished clip into it and keeps the
 * clip's id; onPlaylistFinished plays that clip and stays silent until initialize has run.
 */
package app.launch

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import app.zalnetor.avt.R

/**
 * Plays the short sound effects of the app; initialize loads them before the first one plays.
 */
class SoundEffectService {
    private var soundPool: SoundPool? = null

    /**
     * Stays zero until initialize stores the id that load returns.
     */
    private var playlistFinishedSoundId = 0

    fun initialize(context: Context) {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        val pool = SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(audioAttributes)
            .build()
        playlistFinishedSoundId = pool.load(context, R.raw.playlist_finished, 1)
        soundPool = pool
    }

    fun onPlaylistFinished() {
        // Plays at full volume on both channels, priority 1, with no loop and at normal rate.
        soundPool?.play(playlistFinishedSoundId, 1f, 1f, 1, 0, 1f)
    }
}
