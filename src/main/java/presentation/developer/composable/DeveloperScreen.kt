/*
 * Shows a developer tools screen that reads app state, skill level and the current date from
 * DeveloperViewModel and offers buttons and a numeric field that call back into it.
 * DeveloperScreen collects the view model's flows, unwraps them into plain values and passes them
 * with callbacks to the stateless DeveloperContent. Each callback starts a coroutine in the
 * composition's scope that calls the view model, and most of them then show a short "done" toast.
 * IntegerField filters typed text before it reaches the day-offset callback.
 */
package presentation.developer.composable

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.zalnetor.avt.R
import app.launch.AppStateRepository2.AppState
import app.lexeme3.RecommendationDataStore.SkillLevel
import app.presentation.common.AppButton
import io.avt.presentation.developer.DeveloperViewModel
import kotlinx.coroutines.launch
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/**
 * Developer's Screen
 * @param viewModel holds the state and logic.
 */
@Composable
fun DeveloperScreen(
    viewModel: DeveloperViewModel
) {
    // Setup states
    val state = viewModel.state.collectAsStateWithLifecycle()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates stop while the screen is in the background.
    val currentDate = viewModel.currentDate.collectAsStateWithLifecycle()
    val skillLevel = viewModel.recommendations.collectAsStateWithLifecycle()

    // Coroutine scope
    val scope = rememberCoroutineScope()

    // Context
    val context = LocalContext.current

    // Texts
    val textToastDone = stringResource(R.string.screen_developer_toast_done)

    // Structure
    Scaffold { padding ->

        Box(
            modifier = Modifier
                .imePadding()
                .padding(padding)
                .fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {

            // The getState, getSkillLevel and getDate calls read State.value during composition,
            // so any new emission from the view model recomposes this screen with fresh values.
            DeveloperContent(
                state = getState(state),
                skillLevel = getSkillLevel(skillLevel),
                currentDate = getDate(currentDate),
                setDateProviderNowPlusDays = { scope.launch {
                    // The launched job belongs to rememberCoroutineScope, so leaving the
                    // composition cancels it if it is still running.
                    viewModel.shiftDateByDays(it) } },
                calculateSolsaLinClick = { scope.launch {
                    viewModel.releasePlayer()
                    // The toast is shown in the same coroutine after releasePlayer returns, so it
                    // appears only once that call completes, and not at all if it throws.
                    Toast.makeText(context, textToastDone, Toast.LENGTH_SHORT).show()
                } },
                addTwentyLexemesClick = { scope.launch {
                    viewModel.addTwentyLexemes()
                    Toast.makeText(context, textToastDone, Toast.LENGTH_SHORT).show()
                } },
                resetRateAppDialogClick  = { scope.launch {
                    viewModel.resetRateAppData()
                    Toast.makeText(context, textToastDone, Toast.LENGTH_SHORT).show()
                } },
                logOutClick = { scope.launch {
                    viewModel.logOut()
                    Toast.makeText(context, textToastDone, Toast.LENGTH_SHORT).show()
                } },
                addDay = { scope.launch {
                    // Unlike the other buttons, this action shows no toast.
                    viewModel.addDayToCurrentDate()
                } }
            )

        }
    }
}


/**
 * Stateless content: it only displays the values it is given and forwards every user action to a
 * callback, so it can be reused or previewed without a view model.
 */
@Composable
         fun DeveloperContent(
    state: AppState,
    skillLevel: SkillLevel,
    currentDate: String,
    setDateProviderNowPlusDays: (Int) -> Unit,
    calculateSolsaLinClick: () -> Unit,
    addTwentyLexemesClick: () -> Unit,
    resetRateAppDialogClick: () -> Unit,
    logOutClick: () -> Unit,
    addDay: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp)
    ) {

        // Row of date labeling and input
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {

            // Both this Text and the IntegerField carry weight(1f), so they share the row width
            // left after the 16 dp spacer.
            Text(text = stringResource(R.string.screen_developer_dateprovider_text, currentDate),
                modifier = Modifier.fillMaxWidth(0.5f).weight(1f))

            Spacer(Modifier.width(16.dp))

            // The handler receives only digit strings from IntegerField, so toIntOrNull() never sees
            // an empty or signed value; it gives null only for a number too large for an Int.
            IntegerField(
                value = state.dateProviderNowPlusDays.toString(),
                onValueChange = { it.toIntOrNull()?.let { days -> setDateProviderNowPlusDays(days) } },
                label = stringResource(R.string.screen_developer_dateprovider_label),
                modifier = Modifier.fillMaxWidth(0.5f).weight(1f)
            )

        }


        Spacer(Modifier.height(16.dp))


        // Row of displaying skill level
        Text(text = "Skill level: ${skillLevel}")


        // Row of calculating daily training
        Spacer(Modifier.height(16.dp))

        AppButton(
            text = stringResource(R.string.screen_developer_recalculate_solsalin),
            onClick = calculateSolsaLinClick
        )


        // Row of adding 20 lexemes
        Spacer(Modifier.height(16.dp))

        AppButton(
            text = stringResource(R.string.screen_developer_add_twenty_lexemes),
            onClick = addTwentyLexemesClick
        )


        // Row of resetting the rate app dialog
        AppButton(
            text = "Reset rate app dialog",
            onClick = resetRateAppDialogClick
        )


        // Row of log out
        AppButton(
            text = "Log out",
            onClick = logOutClick
        )


        // Row of add day
        AppButton(
            text = "Add day",
            onClick = addDay
        )

    }
}

/**
 * The text field keeps no state of its own: it always shows the value passed in, so a rejected
 * edit leaves the old text and an accepted one appears only after the caller updates that value.
 */
@Composable
private fun IntegerField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier
) {
    TextField(
        value = value,
        onValueChange = { newValue ->
            // Only pass on input that is non-empty and consists only of digits
            if (newValue.isNotEmpty() && newValue.all { it.isDigit() }) {
                // For example, with "0" shown, typing 3 gives "03", which reaches the caller as 3;
                // clearing the field gives "", which is dropped, so "0" stays on screen.
                onValueChange(newValue)
            }
        },
        modifier = modifier,
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true
    )
}


/**
 * These helpers are called during composition in DeveloperScreen, so reading value there
 * subscribes that composition to the State.
 */
private fun getState(state: State<AppState>) = state.value
private fun getDate(state: State<String>) = state.value
private fun getSkillLevel(state: State<SkillLevel>) = state.value
