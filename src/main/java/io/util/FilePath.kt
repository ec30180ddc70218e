package io.util

import java.io.File

/**
 * Returns the length of the root prefix of this path, or 0 if the path has no root.
 */
private fun String.getRootLength(): Int {
    val firstSlash = indexOf(File.separatorChar)
    if (firstSlash == 0) {
        // For "//host/share/a" the root is "//host/share/", length 13, and "//host/share" is all
        // root.
        if (length > 1 && this[1] == File.separatorChar) {
            val nextSlash = indexOf(File.separatorChar, startIndex = 2)
            if (nextSlash >= 0) {
                val thirdSlash = indexOf(File.separatorChar, startIndex = nextSlash + 1)
                return if (thirdSlash >= 0)
                    thirdSlash + 1
                else
                    length
            }
        }
        // Other leading separators, including "//host", give 1.
        return 1
    }
    // A drive form like "C:/x" gives 3.
    if (firstSlash > 0 && this[firstSlash - 1] == ':') {
        return firstSlash + 1
    }
    if (firstSlash == -1 && endsWith(':')) {
        return length
    }
    return 0
}

val File.isRooted: Boolean
    get() = path.getRootLength() > 0
