package io.avt.presentation.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import app.zalnetor.avt.R
import app.auth2.ClockSource
import dagger.hilt.android.AndroidEntryPoint
import solsalin.SolsaLinService
import solsalin.getLexemes
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.lexeme3.LexemeStatusStore as LearningService2

@AndroidEntryPoint
class WidgetProvider : Hilt_WidgetProvider() {

    @Inject
    lateinit var solsaLinService: SolsaLinService

    @Inject
    lateinit var dateProvider: ClockSource

    @Inject
    lateinit var learningService: LearningService2

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Standard widget broadcasts, including the one from sendUpdateBroadcast, reach onUpdate
        // through super and leave the refresh count unchanged.
        super.onReceive(context, intent)

        if (intent.action == ACTION_REFRESH) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(
                ComponentName(context, WidgetProvider::class.java),
            )
            // The count is bumped before onUpdate so that the redraw already uses the new offset
            // and shows a different lemma.
            incrementRefreshCount(context)
            onUpdate(context, appWidgetManager, appWidgetIds)
        }
    }

    private fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE)

    private fun getRefreshCount(prefs: SharedPreferences): Int =
        prefs.getInt(PREF_REFRESH_COUNT, 0)

    private fun saveRefreshCount(prefs: SharedPreferences, count: Int) {
        prefs.edit().putInt(PREF_REFRESH_COUNT, count).apply()
    }

    private fun incrementRefreshCount(context: Context) {
        val prefs = getPreferences(context)
        val nextIndex = getRefreshCount(prefs) + 1
        // The stored count always stays within 0..50 and wraps to 0 after 50, so the lemma offset
        // cycles through 51 values.
        val saveableIndex = if (nextIndex > 50) 0 else nextIndex
        saveRefreshCount(getPreferences(context), saveableIndex)
    }

    // The shown lexeme rotates every half hour and shifts by the refresh count.
    private fun getLemma(index: Int): String? = runBlocking {
        val collection = solsaLinService.getStateFlow().first()

        val lexemes = collection.getLexemes()
        if (lexemes.isEmpty()) return@runBlocking  null
        val now = dateProvider.now2()
        val minutesOfDay = now.hour * 60 + now.minute
        val changesPerDay = 48
        // Each slot lasts 24*60/48 = 30 minutes, and the refresh count is added as an offset. For
        // example, at 14:45 the slot is 885/30 = 29; with a refresh count of 3 and 10 lexemes, the
        // index is 32 % 10 = 2. Both terms are non-negative, so the index stays in range.
        val lexemeIdx = (minutesOfDay / (24 * 60 / changesPerDay) + index) % lexemes.size

        return@runBlocking lexemes.getOrNull(lexemeIdx)?.lemma
    }

    /**
     * runBlocking holds the calling broadcast thread until every flow and service call returns.
     */
    private fun getWidgetState(context: Context): WidgetState = runBlocking {
        val now = dateProvider.now2()
        val hasTrainedToday = solsaLinService.getIsTrainingLaunchToday().first()
        val progress = learningService.getLearningProgressTotal()
        val prefs = getPreferences(context)
        val refreshCount = getRefreshCount(prefs)
        val lemma = getLemma(refreshCount)

        // The empty check comes first. The warning only replaces a lemma from 21:00 onward, since
        // the check is hour > 20, and only when no training was launched today.
        return@runBlocking when {
            lemma == null -> WidgetState.EmptyState(
                daysInARow = progress.daysInARow,
                hasReviewToday = progress.hasReviewToday,
            )
            !hasTrainedToday
                    && now.hour > 20 -> WidgetState.WarningState(
                daysInARow = progress.daysInARow,
                hasReviewToday = progress.hasReviewToday,
            )
            else -> WidgetState.LexemeState(
                daysInARow = progress.daysInARow,
                hasReviewToday = progress.hasReviewToday,
                lemma = lemma,
            )
        }
    }

    private fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
    ) {
        val state = getWidgetState(context)

        val views = RemoteViews(context.packageName, R.layout.widget_layout)

        when (state) {
            is WidgetState.EmptyState -> {
                views.setViewVisibility(R.id.widget_text_container, View.GONE)
                views.setViewVisibility(R.id.widget_warning_container, View.GONE)
                views.setViewVisibility(R.id.widget_empty_container, View.VISIBLE)
            }
            is WidgetState.WarningState -> {
                views.setViewVisibility(R.id.widget_text_container, View.GONE)
                views.setViewVisibility(R.id.widget_warning_container, View.VISIBLE)
                views.setViewVisibility(R.id.widget_empty_container, View.GONE)
            }
            is WidgetState.LexemeState -> {
                views.setViewVisibility(R.id.widget_text_container, View.VISIBLE)
                views.setViewVisibility(R.id.widget_warning_container, View.GONE)
                views.setViewVisibility(R.id.widget_empty_container, View.GONE)

                views.setTextViewText(R.id.widget_text, state.lemma)
            }
        }

        views.setOnClickPendingIntent(R.id.widget_container, createOpenAppIntent(context))
        views.setOnClickPendingIntent(R.id.widget_refresh, createRefreshIntent(context))

        updateCounters(views, state.daysInARow, state.hasReviewToday, context)

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    private fun updateCounters(
        views: RemoteViews,
        daysInARowState: Int,
        hasReviewTodayState: Boolean,
        context: Context,
    ) {
        setCounterImage(views, context, R.id.widget_counter_1, 1, daysInARowState, hasReviewTodayState)
        setCounterImage(views, context, R.id.widget_counter_2, 2, daysInARowState, hasReviewTodayState)
        setCounterImage(views, context, R.id.widget_counter_3, 3, daysInARowState, hasReviewTodayState)
        setCounterImage(views, context, R.id.widget_counter_4, 4, daysInARowState, hasReviewTodayState)
        setCounterImage(views, context, R.id.widget_counter_5, 5, daysInARowState, hasReviewTodayState)
        setCounterImage(views, context, R.id.widget_counter_6, 6, daysInARowState, hasReviewTodayState)

        setCounterImage(views, context, R.id.widget_counter_7, 7, daysInARowState, hasReviewTodayState)
        // The seven icons cover streaks up to 7, and the text covers the rest. A streak of 10
        // shows "+3".
        views.setViewVisibility(
            R.id.widget_counter_text,
            if (daysInARowState >= counterLimit) View.VISIBLE else View.GONE,
        )
        views.setTextViewText(
            R.id.widget_counter_text,
            "+${(daysInARowState - counterLimit + 1)}",
        )
    }

    private fun setCounterImage(
        views: RemoteViews,
        context: Context,
        viewId: Int,
        counterValue: Int,
        daysInARowState: Int,
        hasReviewTodayState: Boolean,
    ) {
        // Icons are coloured in priority order. A streak of 7 or more turns every icon koromiko.
        // Otherwise icons up to the streak are eggWhite, and the next one is white70 if there was
        // no review today. For a streak of 3 with no review, icons 1–3 are eggWhite, 4 is white70
        // and 5–7 are white30.
        val colorResId = when {
            daysInARowState >= 7 -> R.color.koromiko
            daysInARowState >= counterValue -> R.color.eggWhite
            daysInARowState == counterValue - 1 && !hasReviewTodayState -> R.color.white70
            else -> R.color.white30
        }
        views.setImageViewBitmap(
            viewId,
            createTintedBitmap(context, R.drawable.fire, colorResId),
        )
    }

    private fun createOpenAppIntent(context: Context): PendingIntent {
        // io.avt.MainActivity, named so while it is not in the build.
        val intent = Intent().setClassName(context, "io.avt.MainActivity")
        // The fixed request code 0 with FLAG_UPDATE_CURRENT means every widget instance shares one
        // PendingIntent. FLAG_IMMUTABLE satisfies the mutability flag that newer Android versions
        // require.
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    private fun createRefreshIntent(context: Context): PendingIntent {
        val intent = Intent(context, WidgetProvider::class.java)
        intent.action = ACTION_REFRESH
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    private fun createTintedBitmap(context: Context, drawableResId: Int, colorResId: Int): Bitmap {
        // mutate() keeps the tint from leaking into other users of the same drawable resource.
        // SRC_IN keeps the icon's shape and replaces its colour.
        val drawable: Drawable? = ContextCompat.getDrawable(context, drawableResId)?.mutate()
        drawable?.setColorFilter(ContextCompat.getColor(context, colorResId), PorterDuff.Mode.SRC_IN)
        // This throws if the drawable resource cannot be loaded.
        val bitmap = Bitmap.createBitmap(
            drawable!!.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888,
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Every state carries the streak fields because the counters are drawn in all three states.
     */
    sealed interface WidgetState {
        val daysInARow: Int
        val hasReviewToday: Boolean

        data class EmptyState(
            override val daysInARow: Int,
            override val hasReviewToday: Boolean,
        ) : WidgetState

        data class WarningState(
            override val daysInARow: Int,
            override val hasReviewToday: Boolean,
        ) : WidgetState

        data class LexemeState(
            override val daysInARow: Int,
            override val hasReviewToday: Boolean,
            val lemma: String,
        ) : WidgetState
    }

    companion object {
        private const val counterLimit = 8

        fun sendUpdateBroadcast(context: Context) {
            val intent = Intent(context, WidgetProvider::class.java)
            // This targets every placed instance of this provider explicitly, so updates can be
            // triggered from app code.
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(
                ComponentName(context, WidgetProvider::class.java),
            )
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            context.sendBroadcast(intent)
        }

        private const val ACTION_REFRESH = "io.avt.presentation.widget.ACTION_REFRESH"
        private const val PREF_REFRESH_COUNT = "refresh_count"
    }
}
