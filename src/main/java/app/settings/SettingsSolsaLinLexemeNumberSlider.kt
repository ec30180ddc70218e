/*
 * Renders a slider over the available lexeme counts, with sampled value labels drawn behind it.
 * The slider keeps its own float position and a rounded count. It reports the count upward only
 * when the rounded value changes and differs from the selected one.
 */
package app.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.presentation.common.AppSliderVerticalLines
import app.theme.AppTheme
import kotlin.math.roundToInt

@Composable
fun SettingsSolsaLinLexemeNumberSlider(
	selectedLexemeNumber: Int,
	onLexemeNumberChange: (minutes: Int) -> Unit,
	availableLexemeNumbers: List<Int>,
	enabled: Boolean,
	modifier: Modifier = Modifier,
) {
	var sliderValue by remember { mutableFloatStateOf(selectedLexemeNumber.toFloat()) }
	var lexemeNumber by remember { mutableIntStateOf(selectedLexemeNumber) }

	val stepLabels = remember(availableLexemeNumbers) {
		buildStepLabels(availableLexemeNumbers)
	}

	Box(
		modifier = modifier,
		contentAlignment = Alignment.Center,
	) {
		AppSliderVerticalLines(
			labels = stepLabels,
			enabled = enabled,
		)

		Slider(
			value = sliderValue,
			onValueChange = { value ->
				sliderValue = value
				lexemeNumber = value.roundToInt()
			},
			enabled = enabled,
			modifier = Modifier.fillMaxWidth(),
			valueRange = availableLexemeNumbers.first().toFloat()..availableLexemeNumbers.last().toFloat(),
			steps = availableLexemeNumbers.size - 2,
			colors = AppTheme.instance.colors.sliderColors(),
		)
	}

	// Keyed on the rounded count, so drag moves within one integer are not reported again, and the
	// initial value equals selectedLexemeNumber and is skipped.
	LaunchedEffect(lexemeNumber) {
		if (lexemeNumber != selectedLexemeNumber) {
			onLexemeNumberChange(lexemeNumber)
		}
	}
}

private fun buildStepLabels(stepValues: List<Int>): List<String> {
	val first = stepValues.first()
	val last = stepValues.last()
	val range = last - first

	// Use the smallest divisor of the range whose sampling yields at most 6 labels
	val validSteps = (1..range).filter { range % it == 0 }
	// For ten values from 5 to 50 the range is 45, with divisors 1, 3, 5 and so on. Stride 1 keeps
	// 10 labels, which is too many, while stride 3 keeps indices 0, 3, 6 and 9, so it returns 5,
	// 20, 35, 50.
	for (step in validSteps) {
		val sampled = stepValues.filterIndexed { i, _ -> i % step == 0 }
		if (sampled.size <= 6) {
			return sampled.map { it.toString() }
		}
	}
	return stepValues.map { it.toString() }
}
