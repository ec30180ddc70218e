package app.imageloading

import android.content.Context
import java.io.File

/**
 * Folders of the app's private storage.
 */
object AppFiles {
    /** The app's cache folder, created if it does not exist yet. */
    fun cacheDirectory(context: Context): File = context.cacheDir.apply { mkdirs() }
}
