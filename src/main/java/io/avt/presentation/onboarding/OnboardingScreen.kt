/*
 * Runs a three-page onboarding flow in a pager that the user cannot swipe, so pages change only
 * through goToPage. goToPage animates the scroll and clears the chosen level whenever page 1 is
 * entered. Changes in the pager's page and scroll offset drive effects that move a background and
 * tell the view model which page is shown. The view model's onboardingState can either leave for
 * the main screen or send the pager back to page 1. A bar under the pager shows loading progress
 * while loading, and otherwise the page position.
 */
package io.avt.presentation.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.presentation.common.AppProgressBar
import app.presentation.common.showLocaleDialog
import app.onboarding.LoadingState
import app.onboarding.SkillLevel
import app.onboarding.OnboardingConstants
import app.onboarding.levelselection.OnboardingLevelSelectionContent
import onboarding.notification.OnboardingNotificationContent
import onboarding.OnboardingWelcomeContent
import unnamed.AppBackHandlerWithWarning
import kotlinx.coroutines.launch
import kotlin.math.max

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OnboardingScreen(
    viewModel: OnboardingViewModel,
    onGoToMainScreen: () -> Unit,
    setBackgroundHorizontalOffsetFraction: (Float) -> Unit
) {
    val scope = rememberCoroutineScope()

    // The count of 3 must match the pages 0 to 2 handled in the pager's content below.
    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f
    ) { 3 }

    // The scroll runs in the remembered composition scope, so it is cancelled if the screen leaves
    // composition. Going to page 1 from any caller, including the back handler and the level
    // page's back path, resets the level first.
    val goToPage = { page: Int ->
        // Сбрасываем уровень при переходе на экран выбора уровня.
        if (page == 1) {
            viewModel.selectLevel(SkillLevel.NOT_SELECTED)
        }
        scope.launch { pagerState.animateScrollToPage(page) }
    }

    // Keyed on the offset as well as the page, so this reruns on every animation frame and the
    // background follows the scroll. For example, page 1 with an offset of 0.2 gives -0.75 + 0.2 =
    // -0.55.
    LaunchedEffect(pagerState.currentPage, pagerState.currentPageOffsetFraction) {
        val basePageOffset = when (pagerState.currentPage) {
            0 -> -1f
            1 -> -0.75f
            2 -> -0.25f
            else -> 0f
        }
        setBackgroundHorizontalOffsetFraction(basePageOffset + pagerState.currentPageOffsetFraction)
    }

    // Keyed only on the page, so each page change reports once. Page 0 reports nothing.
    LaunchedEffect(pagerState.currentPage) {
        when (pagerState.currentPage) {
            1 -> viewModel.onLevelSelectionShown()
            2 -> viewModel.onNotificationShown()
        }
    }

    val loadingState by viewModel.loadingState.collectAsState()

    val isFirstPage = pagerState.currentPage == 0

    // On page 0 the warning handler is enabled and the step-back handler below is disabled, so
    // only one of the two is active at a time.
    AppBackHandlerWithWarning(
        enabled = isFirstPage
    )

    // Steps one page back: page 2 goes to 1 (clearing the level), and page 1 goes to 0.
    BackHandler(enabled = !isFirstPage) {
        goToPage(pagerState.currentPage - 1)
    }

    val locales = viewModel.lexemes.collectAsStateWithLifecycle()
    // authProvider builds a new flow on every read, so it is read once.
    val googleState = remember { viewModel.authProvider }.collectAsStateWithLifecycle()
    val levelState = viewModel.levelState.collectAsStateWithLifecycle()
    val progressState = viewModel.progress.collectAsStateWithLifecycle()
    val notificationState = viewModel.settings.collectAsStateWithLifecycle()
    val navigationState = viewModel.onboardingState.collectAsStateWithLifecycle()

    val showLocale = remember { mutableStateOf(false) }

    // Keyed on the step value, so the same step emitted again does not fire a second time.
    LaunchedEffect(navigationState.value) {
        when (navigationState.value) {
            OnboardingStep.SecondStep -> {
                onGoToMainScreen()
            }
            OnboardingStep.ThirdStep -> {
                goToPage(1)
            }
            OnboardingStep.FirstStep -> Unit
        }
    }

    Box(modifier = OnboardingConstants.ScreenModifier) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With user scrolling off, taps in the page content and back presses are the only ways
            // to change pages.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                userScrollEnabled = false
            ) { page ->
                when (page) {
                    // isBusy is true only for the Google loading state. Next moves to page 1
                    // before starting anonymous sign-in.
                    0 -> OnboardingWelcomeContent(
                        isBusy = loadingState == LoadingState.LOADING_GOOGLE,
                        accountState = googleState.value,
                        onNextClick = {
                            goToPage(1)
                            viewModel.signInAnonymously()
                        },
                        onLocaleClick = {
                            showLocale.value = true
                            viewModel.onLocaleDialogShown()
                        },
                        onSignInWithGoogleClick = {
                            viewModel.signInWithGoogle()
                        },
                        modifier = Modifier.fillMaxSize()
                    )

                    // A tap stores the level, then moves to page 2.
                    1 -> OnboardingLevelSelectionContent(
                        selectedLevel = levelState.value,
                        onSelectLevelClick = {
                            viewModel.selectLevel(it)
                            goToPage(2)
                        },
                        onBackClick = {
                            goToPage(0)
                        },
                        modifier = Modifier.fillMaxSize()
                    )

                    2 -> OnboardingNotificationContent(
                        notificationVO = notificationState.value,
                        onNotificationChange = { viewModel.setNotificationSettings(it) },
                        screenState = loadingState,
                        onFinishOnboardingClick = {
                            viewModel.onNotificationNextClick()
                        },
                        onBackClick = {
                            goToPage(1)
                        },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }

            PagerProgressBar(
                loadingState = loadingState,
                progress = progressState.value,
                pagerState = pagerState
            )
        }

        // Visibility lives in local state, so the dialog closes by itself through onClose. Opening
        // it is also reported to the view model.
        showLocaleDialog(
            visible = showLocale.value,
            localeItems = locales.value,
            onLocaleClick = { viewModel.setLocale(it) },
            onClose = { showLocale.value = false }
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PagerProgressBar(
    loadingState: LoadingState,
    progress: Pair<Int, Int>,
    pagerState: PagerState
) {
    // Progress is used only while loading and with a positive total, which keeps the division
    // below from dividing by zero.
    val isProgress = loadingState.isLoading && progress.second > 0
    // Remembered across recompositions, so the shown percentage only grows during one loading run
    // and returns to 0 once loading stops.
    var target by remember { mutableStateOf(0) }
    target = if (isProgress) {
        // Example: 3 of 8 gives 37. A later report of 2 of 8 gives 25, but max keeps the bar at
        // 37.
        val percentage = (progress.first * 1.0 / progress.second * 100).toInt()
        max(target, percentage)
    } else {
        0
    }
    // Pages 0, 1 and 2 map to 0, 33 and 66 out of 100.
    val pageProgress = (pagerState.currentPage * 33)
    AppProgressBar(
        progress = if (isProgress) target else pageProgress,
        max = 100,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
    )
}
