package io.avt.backend

import androidx.test.core.app.ApplicationProvider
import app.remote.FeedbackApi
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The app's own Application class is not in the build yet (see not-compiled.txt).
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedbackUploadTest {

    @After
    fun close() {
        System.clearProperty(FirebaseStorage.ROOT_PROPERTY)
    }

    @Test
    fun feedbackIsUploadedUnderTheSignedInUserOnly() {
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        val root = Files.createTempDirectory("storage").toFile()
        System.setProperty(FirebaseStorage.ROOT_PROPERTY, root.path)
        val source = BackendModule().provideFeedbackDataSource()
        val request = FeedbackApi.Request("More words, please.", "1.0", "Robolectric", "15")
        val auth = FirebaseAuth.getInstance()
        auth.signOut()

        assertTrue(runOnMainLooper { source.sendFeedback(request) }.isFailure)

        val uid = runOnMainLooper { auth.signInAnonymously().await() }.user!!.uid
        assertTrue(runOnMainLooper { source.sendFeedback(request) }.isSuccess)
        val uploaded = File(root, "app/feedback/$uid").listFiles()!!.single()
        assertTrue(uploaded.name, uploaded.name.matches(Regex("feedback-\\d+\\.json")))
        assertEquals(
            """{"feedback":"More words, please.","appVersion":"1.0","deviceModel":"Robolectric","deviceOsVersion":"15"}""",
            uploaded.readText()
        )
    }
}
