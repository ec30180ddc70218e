package unnamed

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.delay

/**
 * The first back press only shows a toast and disables this handler, so a second press within 3
 * seconds reaches the next back handler.
 */
@Composable
fun AppBackHandlerWithWarning(enabled: Boolean = true) {
    // Sử dụng trạng thái để kiểm tra xem cảnh báo đã hiển thị chưa
    var isWarningShown by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val toastMessage = stringResource(app.zalnetor.avt.R.string.back_handler_toast)

    // Đăng ký sự kiện khi nhấn nút back
    BackHandler(enabled = enabled && !isWarningShown) {
        // Đặt trạng thái thành true để đánh dấu cảnh báo đã hiển thị
        isWarningShown = true
        // Hiển thị thông báo cảnh báo
        Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
    }

    // Keyed on both values: toggling enabled restarts the 3000 ms wait, after which the handler is
    // re-armed.
    LaunchedEffect(isWarningShown, enabled) {
        if (isWarningShown && enabled) {
            // Chờ 3 giây
            delay(3000)
            // Sau khi chờ xong, đặt trạng thái thành false để ẩn cảnh báo
            isWarningShown = false
        }
    }
}
