/*
 * Renders the onboarding welcome screen with a language button in the top-left corner, an animated
 * title and headline in the center, and a bottom panel holding a shimmering next button and a
 * Google sign-in button. Four saveable visibility flags start at startVisible, and a one-time
 * effect sets them all true. The staggered delays inside each enter animation, not the effect,
 * produce the reveal order. isBusy disables the language and next buttons and puts the Google
 * button into its loading state. Every action is passed back to the caller through a callback.
 */
package onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.onboarding.AuthProvider
import app.presentation.common.AppButton
import app.presentation.common.AppButtonShimmerEffect
import app.presentation.common.AppIconButton
import app.presentation.common.AppLoadingImage
import app.presentation.common.AppPanelBottom
import unnamed.AppTextButton
import app.presentation.common.IconAlignment
import app.theme.AppTheme
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * The button is enabled only when it is not loading and the account is not already GOOGLE. For
 * example, loading false with accountState GOOGLE gives a disabled button.
 */
@Composable
private fun GoogleTextButton(
	loading: Boolean,
	accountState: AuthProvider,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	return AppTextButton(
		text = stringResource(R.string.screen_onboarding_levelselection_login),
		onClick = onClick,
		enabled = !loading && accountState != AuthProvider.GOOGLE,
		modifier = modifier,
		icon = { colorFilter: ColorFilter ->
			if (loading) {
				// The icon lambda gets its colorFilter from AppTextButton, so the loading image
				// and the Google logo are tinted the same way.
				AppLoadingImage(colorFilter = colorFilter)
			} else {
				Image(
					painter = painterResource(R.drawable.google),
					contentDescription = "",
					colorFilter = colorFilter
				)
			}
		})
}

@Composable
fun OnboardingWelcomeContent(
	isBusy: Boolean,
	accountState: AuthProvider,
	onNextClick: () -> Unit,
	onLocaleClick: () -> Unit,
	onSignInWithGoogleClick: () -> Unit,
	modifier: Modifier = Modifier,
	startVisible: Boolean = false,
) {
	// The Box overlays three children: the icon button at TopStart, the text column at Center and
	// the panel at BottomCenter.
	Box(modifier = modifier) {
		AppIconButton(
			onClick = onLocaleClick,
			icon = R.drawable.settings_language,
			description = stringResource(R.string.screen_onboarding_localeselection_headline),
			modifier = Modifier.align(alignment = Alignment.TopStart),
			enabled = !isBusy,
			alignment = IconAlignment.START,
			tint = AppTheme.instance.colors.icon.regular,
		)
		// rememberSaveable keeps these flags across recreation, so the reveal is not replayed once
		// the flags are true. With startVisible true, AnimatedVisibility shows the content at
		// once, without its enter animation.
		var titleVisible by rememberSaveable { mutableStateOf(startVisible) }
		var headlineVisible by rememberSaveable { mutableStateOf(startVisible) }
		var nextButtonVisible by rememberSaveable { mutableStateOf(startVisible) }
		var googleButtonVisible by rememberSaveable { mutableStateOf(startVisible) }
		// Reveal all sections once; each animation carries its own delay
		LaunchedEffect(Unit) {
			// The effect is keyed on Unit, so it runs once per entry into composition.
			titleVisible = true
			headlineVisible = true
			nextButtonVisible = true
			googleButtonVisible = true
		}
		Column(
			modifier = Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.Center)
		) {
			// The title fades and scales in from 500 to 1500 ms. The headline then fades in from
			// 1500 to 3500 ms.
			AnimatedVisibility(
				visible = titleVisible,
				enter = fadeIn(animationSpec = tween(durationMillis = 1000, delayMillis = 500, easing = LinearEasing))
					+ scaleIn(animationSpec = tween(durationMillis = 1000, delayMillis = 500, easing = LinearEasing))
			) {
				ComposableSingletons.welcomeTitleLambda(this)
			}
			AnimatedVisibility(
				visible = headlineVisible,
				enter = fadeIn(animationSpec = tween(durationMillis = 2000, delayMillis = 1500, easing = LinearEasing))
			) {
				ComposableSingletons.welcomeHeadlineLambda(this)
			}
		}
		AppPanelBottom(
			modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
			content = {
				Column(
					modifier = Modifier.fillMaxWidth().wrapContentHeight(),
					horizontalAlignment = Alignment.CenterHorizontally
				) {
					// These buttons use default easing rather than LinearEasing. Next appears from
					// 2500 to 3500 ms, and Google from 3500 to 5000 ms.
					AnimatedVisibility(
						visible = nextButtonVisible,
						enter = fadeIn(animationSpec = tween(durationMillis = 1000, delayMillis = 2500))
							+ scaleIn(animationSpec = tween(durationMillis = 1000, delayMillis = 2500))
					) {
						// Next button
						ShimmerNextButton(
							onClick = onNextClick,
							enabled = !isBusy
						)
					}
					// The alpha of 0.6 dims the Google button whether it is enabled or not.
					AnimatedVisibility(
						visible = googleButtonVisible,
						enter = fadeIn(animationSpec = tween(durationMillis = 1500, delayMillis = 3500))
					) {
						// Google button
						GoogleTextButton(
							loading = isBusy,
							accountState = accountState,
							onClick = onSignInWithGoogleClick,
							modifier = Modifier.padding(top = 8.dp).graphicsLayer(alpha = 0.6f)
						)
					}
				}
			})
	}
}

/**
 * The shimmer effect is set to a 2700 ms duration and wraps a plain AppButton.
 */
@Composable
private fun ShimmerNextButton(
	onClick: () -> Unit,
	enabled: Boolean,
) {
	AppButtonShimmerEffect(
		durationMillis = 2700
	) {
		AppButton(
			text = stringResource(R.string.screen_onboarding_welcome_button_next),
			enabled = enabled,
			onClick = onClick
		)
	}
}
