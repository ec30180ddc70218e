/*
 * Converts an event into an Android Bundle for logging. The screen's value is stored under the
 * source key first, then each param is stored with the put method that matches its runtime type.
 */
package analytics

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

fun AnalyticsEvent.toBundle(): Bundle {
    val bundle = Bundle()

    bundle.putString("source", source.value)

    // A param keyed source overwrites the screen value written above. Null values and unmatched
    // types throw IllegalArgumentException. String is tested before CharSequence and Serializable,
    // so strings always go through putString.
    params.forEach { (key, value) ->
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Array<*> -> bundle.putStringArray(key, value as Array<String>)
            is ByteArray -> bundle.putByteArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            else -> throw IllegalArgumentException("Unsupported type: ${value?.javaClass?.canonicalName}")
        }
    }
    return bundle
}
