/*
 * Shows playback speeds in a dialog as a single-choice list with the current speed marked. The
 * outer composable wraps the content in AppDialog and closes the dialog after a pick. The content
 * builds one list item per speed and maps the chosen item back to a speed.
 */
package app.player.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.presentation.common.AppDialog
import app.presentation.common.AppListSingleVariant
import app.presentation.common.AppListSingleVariantItemVO
import player.Player2

@Composable
fun PlayerSpeedDialog(
	visible: Boolean,
	currentSpeed: Player2.PlaybackSpeed,
	onSpeedChange: (Player2.PlaybackSpeed) -> Unit,
	onClose: () -> Unit
) = AppDialog(
	visible,
	{ onClose() }
) {
	PlayerSpeedDialogContent(
		currentSpeed = currentSpeed,
		// Picking a speed also closes the dialog
		onSpeedChange = { speed ->
			onSpeedChange(speed)
			onClose()
		}
	)
}

@Composable
fun PlayerSpeedDialogContent(
	currentSpeed: Player2.PlaybackSpeed,
	onSpeedChange: (Player2.PlaybackSpeed) -> Unit,
	modifier: Modifier = Modifier
) {
	// Each speed's enum name serves as its item id, so valueOf can recover the speed when an item
	// is picked.
	val items = Player2.PlaybackSpeed.values().map { speed ->
		AppListSingleVariantItemVO(
			speed.name,
			speed == currentSpeed,
			speed.formatSpeed()
		)
	}

	AppListSingleVariant(
		items,
		{ item ->
			onSpeedChange(Player2.PlaybackSpeed.valueOf(item.id))
		},
		modifier
	)
}
