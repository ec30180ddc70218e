/*
 * Lets the user choose a silence duration in seconds with a slider and shows the resulting
 * training length in minutes before anything is saved. SettingsSilenceDurationDialog keeps the
 * chosen value as a local draft and derives the minutes from it through
 * CardScheduler.weightedSpan. Content passes both numbers down to Description for the text and to
 * the slider. Slider moves write only to the draft, and each recomposition recomputes the minutes.
 * The caller hears of the value only on Save, and Cancel closes the dialog without reporting it.
 */
package silenceduration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.presentation.common.AppDialog
import app.presentation.common.AppTextTitleSmallInlineContent
import app.presentation.common.highlightFirst
import solsalin.CardScheduler
import io.avt.presentation.settings.PlayerSettingsVO
import slider.SliderStyle
import app.theme.AppTheme

@Composable
fun SettingsSilenceDurationDialog(
  visible: Boolean,
  vo: PlayerSettingsVO,
  onDurationSecChange: (Int) -> Unit,
  onClose: () -> Unit
) {

  // Returning before remember drops the draft when the dialog is hidden, so each reopening starts
  // again from vo.currentSilenceDurationSec.
  if (!visible) return

  // The draft is remembered without keys, so changes to vo while the dialog stays open do not
  // reset it. Only the slider changes it.
  val (silenceDurationSec, updateSilenceDurationFunc) = remember { mutableStateOf(vo.currentSilenceDurationSec) }

  // This is recomputed on every recomposition, so the minutes shown follow the slider as it moves.
  val solsaLinDurationMinutes = run {

    val trainingDurationSec = CardScheduler.weightedSpan(
      vo.currentSolsaLinLexemesNumber,
      silenceDurationSec
    )

    // This is integer division, so the value is truncated: a span of 119 gives 1, and anything
    // below 60 gives 0.
    trainingDurationSec / 60
  }


  // visible is always true at this point, because of the early return above.
  AppDialog.showDialog(
    visible = visible,
    content = {

      Content(
        silenceDurationSec,
        solsaLinDurationMinutes,
        updateSilenceDurationFunc,

        modifier = Modifier.padding(horizontal = AppDialog.contentPadding)
      )
    },
    confirmText = stringResource(R.string.button_save),
    dismissText = stringResource(R.string.button_cancel),
    onConfirm = {
      onDurationSecChange(silenceDurationSec)
      onClose()
    },
    onDismiss = onClose,
  )
}

@Composable
private fun Content(
  silenceDurationSec: Int,
  solsaLinDurationMinutes: Int,
  onDurationSecChange: (Int) -> Unit,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Description shows the draft seconds, not the saved value, so the text follows the slider
    // before Save.
    Description(
      silenceDurationSec,
      solsaLinDurationMinutes,
    )

    // onUpdateValue feeds the remembered draft setter. The caller's onDurationSecChange is reached
    // only through onConfirm.
    SilenceDurationSlider(
      duration = silenceDurationSec,
      onUpdateValue = { onDurationSecChange(it) },
      SliderStyle.default,
      true,
    )
  }
}

@Composable
private fun Description(
  silenceDurationSec: Int,
  solsaLinDurationMinutes: Int,
  modifier: Modifier = Modifier
) {
  // Each formatted string goes through buildColoredString, which highlights the value after its
  // final colon.
  val solsaLinText = buildColoredString(stringResource(R.string.screen_settings_silence_dialog_training_duration, solsaLinDurationMinutes))

  val silenceDurationText = buildColoredString(stringResource(R.string.screen_settings_silence_dialog_silence_duration, silenceDurationSec))

  val dot = "\u00b7 "

  // This builds two bullet lines, silence first and training second, separated by a newline.
  val description = buildAnnotatedString {
    append(dot)
    append(silenceDurationText)
    append("\n")
    append(dot)
    append(solsaLinText)
  }

  Column(
    modifier = modifier.fillMaxWidth().wrapContentHeight(),
    verticalArrangement = Arrangement.Bottom,
    horizontalAlignment = Alignment.Start
  ) {

    Column(
      modifier = modifier
        .fillMaxWidth(),
      verticalArrangement = Arrangement.Bottom,
      horizontalAlignment = Alignment.Start
    ) {

      // The title is centred, with a 20dp gap above the left-aligned bullet text.
      Text(
        text = stringResource(R.string.screen_settings_silence_dialog_title),
        style = AppTheme.typography.titleSmall,
        modifier = Modifier
          .wrapContentHeight()
          .fillMaxWidth()
          .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 20.dp),
        textAlign = TextAlign.Center
      )

      AppTextTitleSmallInlineContent(
        modifier = Modifier.align(Alignment.Start),
        text = description,
        textAlign = TextAlign.Start
      )
    }
  }
}

@Composable
private fun buildColoredString(text: String): AnnotatedString {
  // highlights the part after the last colon
  val bold = text.substring(text.lastIndexOf(":") + 1)
  // With no colon, lastIndexOf returns -1, so the substring starts at 0 and the whole text is
  // highlighted. For "Silence: 5 s" the highlighted part is " 5 s", including the leading space.
  return highlightFirst(text, bold, AppTheme.colors.palette.highlightText)
}
