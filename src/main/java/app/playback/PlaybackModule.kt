/*
 * Hilt module that provides the playback singletons for the application's lifetime. The player is
 * a PlaybackRemote built from the application context and an injected CoroutineScope. The
 * controller is a PlaybackStateRepository that wraps the same singleton PlaybackState DataStore,
 * so every injected controller reads and writes one store.
 */
package app.playback

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.media3.common.util.UnstableApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.avt.playback.service.playbackStateDataStore
import io.avt.playback.state.PlaybackState
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import player.Player2

@Module
@InstallIn(SingletonComponent::class)
object PlaybackModule {

    /**
     * Marks this provider with Media3's unstable-API annotation.
     */
    @UnstableApi
    @Provides
    @Singleton
    fun providePlayer(
        @ApplicationContext context: Context,
        coroutineScope: CoroutineScope,
    ): Player2 = PlaybackRemote(
        context,
        coroutineScope)

    /**
     * The return type is inferred from the playbackStateDataStore extension on Context.
     */
    @Provides
    @Singleton
    fun provideDataStore(
        @ApplicationContext context: Context) = context.playbackStateDataStore

    @Provides
    @Singleton
    fun provideController(dataStore: DataStore<PlaybackState>): PlaybackController {
        return PlaybackStateRepository(dataStore)
    }

}
