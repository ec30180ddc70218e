/*
 * Pins the thresholds of LearningLevel.fromScore: 500 is still Beginner and 501 is Elementary;
 * 2000 is Intermediate and 2001 is UpperIntermediate; 8001 is Proficiency.
 */
package app.data

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Wired by hand on a plain Application, without the app's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LearningLevelTest {

    @Test
    fun scoreAboveAThresholdMovesToTheNextLevel() {
        assertEquals(LearningLevel.Beginner, LearningLevel.fromScore(0))
        assertEquals(LearningLevel.Beginner, LearningLevel.fromScore(500))
        assertEquals(LearningLevel.Elementary, LearningLevel.fromScore(501))
        assertEquals(LearningLevel.Intermediate, LearningLevel.fromScore(2000))
        assertEquals(LearningLevel.UpperIntermediate, LearningLevel.fromScore(2001))
        assertEquals(LearningLevel.Proficiency, LearningLevel.fromScore(8001))
        // A score of 4000 maps to a level whose CEFR code is B2.
        assertEquals("B2", LearningLevel.fromScore(4000).getCefrLevel())
    }
}
