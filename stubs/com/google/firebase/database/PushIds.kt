// Part of the Firebase Realtime Database stand-in: the keys that DatabaseReference.push() makes,
// 20 characters that sort by creation time (8 for the milliseconds, 12 random ones that count up
// when several keys are made in the same millisecond).
package com.google.firebase.database

import java.security.SecureRandom

internal object PushIds {
    // in ASCII order, so that the keys' string order is their creation order
    private const val ALPHABET = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
    private val random = SecureRandom()
    private val lastRandom = IntArray(12)
    private var lastTime = -1L

    @Synchronized
    fun next(): String {
        val now = System.currentTimeMillis()
        if (now == lastTime) {
            var i = lastRandom.size - 1
            while (i >= 0 && lastRandom[i] == ALPHABET.length - 1) {
                lastRandom[i] = 0
                i--
            }
            if (i >= 0) lastRandom[i]++
        } else {
            for (i in lastRandom.indices) lastRandom[i] = random.nextInt(ALPHABET.length)
            lastTime = now
        }
        val key = StringBuilder(20)
        var time = now
        val timeChars = CharArray(8)
        for (i in 7 downTo 0) {
            timeChars[i] = ALPHABET[(time % ALPHABET.length).toInt()]
            time /= ALPHABET.length
        }
        key.append(timeChars)
        lastRandom.forEach { key.append(ALPHABET[it]) }
        return key.toString()
    }
}
