package io.util

import java.io.File

/**
 * A name without a dot gives the whole name, and "a.tar.gz" gives "a.tar".
 */
internal val File.nameWithoutExtension: String
    get() = name.substringBeforeLast('.')

fun File.resolve(relative: File): File {
    if (relative.isRooted) return relative
    val baseName = path
    return when {
        // No separator is added to an empty base, so "a" stays relative.
        baseName.isEmpty() || baseName.endsWith(File.separatorChar) -> File(baseName + relative)
        else -> File(baseName + File.separatorChar + relative)
    }
}

/** Resolves the [relative] path string against this file. */
fun File.resolve(relative: String) = resolve(File(relative))
