/*
 * Tests the lexeme domain services together on real Room databases under Robolectric, without the
 * app's graph. The fields wire one shared change-log repository, one clock, one signed-out user
 * and one IO scope into the vocabulary, hidden, favorites, review and learning services, the daily
 * training selection, search and recommendations. Tests act through LexemeFacade and then check
 * the stored rows, flows and change-log entries. Tests that read log entries call startSync first
 * and poll with logged(), because an entry may not exist yet when the facade call returns. The
 * clock's day is the mutable today field, so a test moves the date by reassigning it.
 */
package domain

import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthenticationManager
import app.auth2.ClockSource
import app.auth2.CurrentUserSource
import app.auth2.GoogleAuthenticationManager
import app.auth2.LocaleService
import app.auth2.PurchasesService
import app.auth2.User
import app.data.ChangeLogObjectEntry
import app.data.LearningProgress.LearningProgressStatus
import app.data.LearningProgressTotal
import app.launch.CheckLexemeUpdatesService
import app.lexeme3.HiddenService
import app.lexeme3.LearningReviewService
import app.lexeme3.LearningService
import app.lexeme3.LexemeRepository2.ChangeType
import app.lexeme3.LexemeSearchRepository.SearchResult
import app.lexeme3.RecommendationDataStore.SkillLevel
import app.lexeme3.RecommendationService
import app.lexeme3.ReviewScheduler
import app.lexeme3.SearchService
import app.lexeme3.VocabularyService
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import io.avt.backend.BackendModule
import io.avt.backend.FirebaseLexemeDataSourceLocalCache
import io.avt.backend.runOnMainLooper
import io.avt.db.AppDatabase
import io.avt.db.AppSearchDatabase
import io.avt.db.newAppState
import io.avt.db.repositories.ChangeLogObjectRepository
import io.avt.db.repositories.LearningProgressRepository
import io.avt.db.repositories.LexemeRepository
import io.avt.db.repositories.SearchRepository
import io.avt.db.repositories.TagRepository
import io.avt.domain.changelog.FavoritesChangeLogService
import io.avt.domain.changelog.HiddenChangeLogService
import io.avt.domain.changelog.LearningProgressChangeLogService
import io.avt.domain.changelog.LearningReviewChangeLogService
import io.avt.domain.changelog.VocabularyChangeLogService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import solsalin.CardState
import solsalin.LexemeSelection
import solsalin.SolsaLinService

// Wired by hand on a plain Application, without the app's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LearningDomainTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    init {
        // Kotlin runs initializers and init blocks in declaration order, so Firebase is
        // initialized after context and before any BackendModule provider below is called.
        FirebaseApp.initializeApp(context)
    }
    /**
     * close() nulls AppDatabase.INSTANCE after each test, so this call in the next test instance
     * does not get the database that was just closed.
     */
    private val db = AppDatabase.getDatabase(context)
    private val searchDb = AppSearchDatabase.getDatabase(context)
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others; close() cancels
     * the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * A var read on every clock call, so reassigning it moves the day that every service sees.
     */
    private var today = LocalDate.of(2026, 3, 10)
    /**
     * getCurrentTimeMillis is fixed at zero. getTicks builds flowOf(today) when it is called, so
     * it emits the day current at that call once and then completes.
     */
    private val clock = object : ClockSource {
        override fun getCurrentTimeMillis() = 0L
        override fun currentInstant() = today
        override fun getTicks() = flowOf(today)
    }
    // Signed out: the change logs keep their entries on the device as pending (version -1).
    private val user = object : CurrentUserSource {
        override val userState = MutableStateFlow<User>(User.SignedOutUser)
    }

    /**
     * One app state is shared by the training selection, recommendations and the content-update
     * service.
     */
    private val appState = newAppState()

    /**
     * All five change-log services write through this one repository, so logged() can find an
     * entry of any type by its type string and id.
     */
    private val entries = ChangeLogObjectRepository(Gson(), db.changeLogObjectDao())
    private val remote = BackendModule().provideFirebaseChangeLogObjectDataSource({ BackendModule().provideFirebaseDatabase() }, Gson())
    private val tags = TagRepository(db.tagDao())
    private val lexemes = LexemeRepository(db.lexemeDao(), db.lexemeMeaningDao(), db.usageExampleDao(), db.lexemeTranslationDao(), clock)
    private val learningStore = LearningProgressRepository(clock, db.learningProgressDao(), db.learningReviewDao())
    /**
     * Shared by favorites, the training selection and, in the last test, the authentication
     * manager.
     */
    private val purchases = PurchasesService(context)
    /**
     * Each synced service gets its own change-log service built from the same user, remote source,
     * repository, clock and scope.
     */
    private val vocabulary = VocabularyService(tags, lexemes, VocabularyChangeLogService(user, remote, entries, clock, scope), scope)
    private val hidden = HiddenService(tags, HiddenChangeLogService(user, remote, entries, clock, scope), scope)
    private val favorites = FavoritesService(tags, lexemes, FavoritesChangeLogService(user, remote, entries, clock, scope), purchases, scope)
    private val reviews = LearningReviewService(learningStore, LearningReviewChangeLogService(user, remote, entries, clock, scope), clock, scope)
    /**
     * Learning holds both learningStore and reviews, so one
     * appendReviewToLearningProgressInformation call updates the day's review row and the word's
     * progress.
     */
    private val learning = LearningService(
        ReviewScheduler(clock), lexemes, learningStore, clock, reviews,
        LearningProgressChangeLogService(user, remote, entries, clock, scope), scope,
    )
    private val solsaLin = SolsaLinService(tags, lexemes, clock, appState, purchases)
    /**
     * Tests make their changes through this facade, which holds the lexeme repository, a lexeme
     * data source and the synced services above.
     */
    private val facade = LexemeFacade(
        lexemes, BackendModule().provideLexemeDataSource(FirebaseLexemeDataSourceLocalCache(context)),
        learning, vocabulary, solsaLin, favorites, hidden, scope,
    )
    /**
     * Search runs on the separate search database, not on db.
     */
    private val search = SearchService(SearchRepository(searchDb.searchLexemesFtsDao()), LocaleService())
    private val recommendations = RecommendationService(facade, search, tags, appState, clock)

    @After
    fun close() {
        // The scope is cancelled before the databases close, so background coroutines stop before
        // their database goes away.
        scope.cancel()
        db.close()
        AppDatabase.INSTANCE = null
        searchDb.close()
        AppSearchDatabase.INSTANCE = null
    }

    // As the synced data facade starts them when the app starts.
    private fun startSync() {
        // Tests that read change-log entries call this first. The recommendation and search tests
        // do not.
        favorites.startSync()
        vocabulary.startSync()
        learning.startSync()
        reviews.startSync()
        hidden.startSync()
    }

    /**
     * Polls every 20 ms until an entry with this id and type exists and its isDeleted equals the
     * wanted value. withTimeout throws after 5000 ms and fails the test. The entry is returned so
     * a caller can check its version.
     */
    private suspend fun logged(type: String, id: String, isDeleted: Boolean): ChangeLogObjectEntry<Any> =
        withTimeout(5_000) {
            var entry = entries.findEntryById(id, type, Any::class.java)
            // A missing entry gives a null isDeleted, which never equals a Boolean, so the loop
            // keeps waiting until the entry is written.
            while (entry?.isDeleted != isDeleted) {
                delay(20)
                entry = entries.findEntryById(id, type, Any::class.java)
            }
            entry
        }

    @Test
    fun addingAWordToTheVocabularySetsItForLearningTodayAndLogsTheAdd() = runBlocking<Unit> {
        startSync()
        // One add puts the word in the vocabulary set, creates its progress as FOR_LEARNING and
        // gives it an XNew primary tag.
        facade.addToVocabulary("go")
        assertEquals(setOf("go"), vocabulary.getVocabularyLexemeIdsFlow().first())
        assertEquals(LearningProgressStatus.FOR_LEARNING, learningStore.findLearningProgressByLexemeId("go")?.status)
        assertTrue(lexemes.getLexemeById("go")!!.primaryTag?.index is CardState.XNew)
        assertEquals(-1, logged("vocabulary", "go", isDeleted = false).version)

        // Removal keeps the log entry and waits for it to be marked deleted, rather than for it to
        // disappear.
        facade.removeFromVocabulary("go")
        assertEquals(emptySet<String>(), vocabulary.getVocabularyLexemeIdsFlow().first())
        logged("vocabulary", "go", isDeleted = true)
    }

    @Test
    fun hidingAWordIsLoggedUnhidingToo_AVocabularyWordStaysVisible() = runBlocking<Unit> {
        startSync()
        facade.hideLexeme("house")
        assertEquals(setOf("house"), hidden.getHiddenLexemeIdsFlow().first())
        logged("hidden", "house", isDeleted = false)
        // Tagging a hidden word unhides it: the hidden set empties and the hidden entry is marked
        // deleted.
        facade.addTag("house")
        assertEquals(emptySet<String>(), hidden.getHiddenLexemeIdsFlow().first())
        logged("hidden", "house", isDeleted = true)

        facade.addToVocabulary("go")
        // Hiding a vocabulary word leaves the hidden set empty.
        facade.hideLexeme("go")
        assertEquals(emptySet<String>(), hidden.getHiddenLexemeIdsFlow().first())
    }

    @Test
    fun aFreeUserKeepsAtMostTenFavourites() = runBlocking<Unit> {
        startSync()
        val words = listOf("go", "good", "house", "water", "eat", "happy", "travel", "quickly", "river", "kitchen")
        // Each of the ten toggles must report ADDED; the eleventh reports LIMIT_EXCEEDED and
        // stores nothing.
        words.forEach { assertEquals(ChangeType.ADDED, facade.toggleLexemeToFavorites(it)) }
        assertEquals(ChangeType.LIMIT_EXCEEDED, facade.toggleLexemeToFavorites("improve"))
        assertFalse(favorites.isFavorite("improve"))

        // Removing one favourite frees a slot, so the same word that was refused before is now
        // added.
        assertEquals(ChangeType.REMOVED, facade.toggleLexemeToFavorites("go"))
        logged("favorites", "go", isDeleted = true)
        assertEquals(ChangeType.ADDED, facade.toggleLexemeToFavorites("improve"))
        logged("favorites", "improve", isDeleted = false)
        assertEquals((words.drop(1) + "improve").toSet(), favorites.getFavoriteLexemes().map { it.id }.toSet())
    }

    @Test
    fun hearingExamplesCountsTheDaysReviewsAndSchedulesTheWord() = runBlocking<Unit> {
        startSync()
        facade.addToVocabulary("go")
        // Two examples of "go" heard on the same day: the day's review row counts 2, and the word
        // becomes LEARNING, first reviewed today and due the next day.
        learning.appendReviewToLearningProgressInformation("go-1-1")
        learning.appendReviewToLearningProgressInformation("go-2-1")

        assertEquals(2, learningStore.findLearningReviewByLexemeIdAndDate("go", today)?.reviewCount)
        val progress = learning.getLearningProgressFlow("go").first()
        assertEquals(LearningProgressStatus.LEARNING, progress.status)
        assertEquals(today.plusDays(1), progress.nextReviewDate)
        assertEquals(today, progress.firstReviewDate)
        assertEquals(LearningProgressTotal(1, 1, 1, true), learning.getLearningProgressTotal())
    }

    private suspend fun selection() = solsaLin.getStateFlow().first()
    /**
     * Casts to Ready, so any other selection state throws and fails the test.
     */
    private fun LexemeSelection.ids() = (this as LexemeSelection.Ready).lexemes.map { it.id }

    @Test
    fun dailyTrainingTakesTheDueWordsUpToTheLexemeNumberAndTheBoostAddsMore() = runBlocking<Unit> {
        startSync()
        val words = listOf("go", "good", "house", "water", "eat", "happy", "travel", "quickly")
        words.take(3).forEach { facade.addToVocabulary(it) }
        solsaLin.calculate(true)
        // Half of the 8 words a day are new ones, and only three are there.
        val short = selection() as LexemeSelection.NotEnoughLexemes
        // With 8 words a day, 4 should be new; 3 are in the vocabulary, so 4 − 3 = 1 more is asked
        // for.
        assertEquals(1, short.lexemeToAddNumber)
        assertEquals(words.take(3), short.lexemes.map { it.id })

        words.drop(3).forEach { facade.addToVocabulary(it) }
        solsaLin.calculate(true)
        // With all eight words present, half of 8 gives the first 4. updateTrainingLength(6)
        // changes the selection with no further calculate call, and half of 6 gives 3.
        assertEquals(words.take(4), selection().ids())
        solsaLin.updateTrainingLength(6)
        assertEquals(words.take(3), selection().ids())
        // A free user's lexeme number stops at 10.
        solsaLin.updateTrainingLength(40)
        assertEquals(10, solsaLin.getSolsaLinLexemeNumberFlow().first())

        // Heard today, due tomorrow: eight words to repeat against 5 a day turn the boost on.
        words.forEach { learning.appendReviewToLearningProgressInformation("$it-1-1") }
        today = today.plusDays(1)
        solsaLin.updateTrainingLength(5)
        solsaLin.calculate(true)
        val boosted = selection() as LexemeSelection.Ready
        // The selection takes the first 5 and turns the boost on. addAdditionalLexemesToSolsaLin
        // then extends it to the first 7.
        assertEquals(words.take(5), boosted.lexemes.map { it.id })
        assertTrue(boosted.isBoostEnabled)
        solsaLin.addAdditionalLexemesToSolsaLin()
        assertEquals(words.take(7), selection().ids())
    }

    @Test
    fun recommendationsAreTheDaysWordsForTheSkillLevel() = runBlocking<Unit> {
        // No startSync is needed here. The list depends on the saved level and the clock's day
        // only.
        recommendations.saveSkillLevel(SkillLevel.INTERMEDIATE)
        val medium = listOf("improve", "careful", "journey", "advice", "borrow")
        assertEquals(medium, recommendations.getRecommendedLexemes())
        // Worked out once a day: a new level counts from the next day.
        recommendations.saveSkillLevel(SkillLevel.ADVANCED)
        assertEquals(medium, recommendations.getRecommendedLexemes())
        today = today.plusDays(1)
        assertEquals(listOf("undermine", "scrutiny", "resilient", "ambiguous", "meticulous"), recommendations.getRecommendedLexemes())
    }

    @Test
    fun searchFindsAWordByAnEnglishForm() = runBlocking<Unit> {
        // The query "went" yields one entry, which points to lexeme "go" with "went" as both the
        // matched token and the query. "a" gives the empty result and "qqzz" the unmatched one.
        val went = (search.search("went") as SearchResult.ResultWithLexemes).entries.single()
        assertEquals(listOf("go", "went", "went"), listOf(went.lexemeId, went.matchedToken, went.query))
        assertEquals(SearchResult.EmptySearchResult, search.search("a"))
        assertEquals(SearchResult.UnmatchedSearchResult, search.search("qqzz"))
    }

    @Test
    fun aContentUpdateBatchRefreshesItsWordsFromStorageOnceAUserIsSignedIn() {
        val auth = AuthenticationManager(context, GoogleAuthenticationManager(), purchases, scope)
        // Built inline and started with skipBatches = false, so change-log batches are read rather
        // than skipped.
        CheckLexemeUpdatesService(BackendModule().provideLexemeChangeLogDataSource(), appState, facade, auth, db, scope)
            .start(skipBatches = false)
        runOnMainLooper {
            // Waits until the user state leaves Guest, then signs in anonymously.
            auth.userState.first { it != User.Guest }
            auth.signInAnonymouslyAndWait()
            // Blocks until the app state records batch 1 as read, so the versions below are read
            // after that point.
            appState.state.first { it.lastReadLexemeChangeLogBatch == 1 }
        }
        // Reads a stored lexeme's version; the !! fails the test if the word is not in the
        // database.
        val version = { id: String -> runBlocking { lexemes.getLexemeById(id)!!.version } }
        // Batch 1 names travel and river, and the ranks 2000-4000 (landscape 2450 … thrive 3900).
        assertEquals(2, version("travel"))
        assertEquals(2, version("river"))
        assertEquals(2, version("landscape"))
        // A word not named by batch 1 keeps version 1.
        assertEquals(1, version("kitchen"))
    }
}
