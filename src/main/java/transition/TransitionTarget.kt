/*
 * Coil Target that also exposes its current drawable as the starting image for transitions.
 */
package transition

import android.graphics.drawable.Drawable
import coil.target.Target

interface TransitionTarget : Target {

    /**
     * 返回当前trget中应用过渡的图像.
     *
     * 如果当前没有在目标中加载图片, 则返回<code>null</code>.
     */
    val drawable: Drawable?
}
