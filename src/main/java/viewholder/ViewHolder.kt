/*
 * Pairs a typed Android view with a Coil image-loading target.
 */
package viewholder

import android.view.View
import coil.target.Target as Holder

interface ViewHolder<T : View> : Holder {
    val view: T
}
