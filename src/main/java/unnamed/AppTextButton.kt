package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material.Text
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * An empty label gives an icon-only button; the text is then skipped and the icon's trailing gap
 * dropped.
 */
@Composable
fun AppTextButton(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null, // Căn chỉnh chữ trong nút
    icon: (@Composable (ColorFilter) -> Unit)? = null, // Icon tùy chọn
) {
    // Lấy màu sắc mặc định cho nút
    val buttonColor = AppTheme.colors.textButtonColors().contentColor(enabled)

    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically, // Căn giữa nội dung theo chiều dọc
            horizontalArrangement = Arrangement.Start, // Căn sát về bên trái
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp)
        ) {
            // Hiển thị icon trước văn bản nếu có
            if (icon != null) {
                // The outer end padding (5 dp) separates the icon from the label. The inner 5 dp
                // sits inside the 18 dp box, so the icon gets 13 dp of width by 18 dp of height.
                Box(
                    modifier = Modifier
                        .padding(end = if (text.isNotEmpty()) 5.dp else 0.dp) // Padding giữa icon và label
                        .size(18.dp) // Kích thước icon nhỏ gọn phù hợp
                        .padding(end = 5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon is tinted with the same enabled-dependent content color as the
                    // label, so disabling dims both.
                    icon(ColorFilter.tint(buttonColor.value)) // Sử dụng icon được truyền vào với màu tint
                }
            }

            // Hiển thị văn bản nút
            if (text.isNotEmpty()) {
                Text(
                    text = text,
                    color = buttonColor.value,
                    style = AppTheme.typography.button.primary,
                    textAlign = textAlign
                )
            }
        }
    }
}
