/*
 * Exposes ByteArrayOutputStream's internal buffer, which may exceed the bytes written.
 */
package io.util

import java.io.ByteArrayOutputStream

private class ExposedBufferOutputStream(size: Int) : ByteArrayOutputStream(size) {
    fun getBuf(): ByteArray = buf
}
