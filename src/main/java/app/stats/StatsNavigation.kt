package app.stats

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.feedback.FeedbackScreen

// No stats screen exists: this route is the feedback screen's, which settings opens through it.
object StatsRoute {
    const val route = "feedback"
}

object StatsNavigation {
    fun addStatsRouting(builder: NavGraphBuilder, onNavigateBack: () -> Unit) {
        builder.composable(StatsRoute.route) {
            FeedbackScreen(hiltViewModel(), onNavigateBack)
        }
    }
}
