/*
 * Checks that feedback sent with no signed-in user fails and stores nothing. Storage is rooted in
 * a fresh temp directory through a system property, auth is signed out, and sendFeedback runs on
 * the main looper; the property is cleared afterwards.
 */
package io.avt.backend

import androidx.test.core.app.ApplicationProvider
import app.remote.FeedbackApi
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Wired by hand on a plain Application, without the app's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedbackUploadTest {

    @After
    fun close() {
        System.clearProperty(FirebaseStorage.ROOT_PROPERTY)
    }

    @Test
    fun feedbackWithoutASignedInUserIsRefused() {
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        val root = Files.createTempDirectory("storage").toFile()
        System.setProperty(FirebaseStorage.ROOT_PROPERTY, root.path)
        val source = BackendModule().provideFeedbackDataSource()
        val request = FeedbackApi.Request("More words, please.", "1.0", "Robolectric", "15")
        val auth = FirebaseAuth.getInstance()
        auth.signOut()

        assertTrue(runOnMainLooper { source.sendFeedback(request) }.isFailure)
        // listFiles gives null when the folder was never made, so isNullOrEmpty accepts a missing
        // folder as well as an empty one.
        assertTrue(File(root, "app/feedback").listFiles().isNullOrEmpty())
    }
}
