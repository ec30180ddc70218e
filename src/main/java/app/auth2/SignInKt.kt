package app.auth2

import h.h_2
import o7.b_2
import o7.c_2

/**
 * Thin public entry points; the builder chains stay private below.
 */
fun buildSignInRequest(serverClientId: String) = createSignInRequest(serverClientId)
fun buildIntentRequest(
    credential: c_2,
) = createIntentRequest(credential)

/**
 * The inner builder is finished with its own a() before the outer builder's c() receives it.
 */
private fun createSignInRequest(serverClientId: String): b_2 =
    b_2
        .r()
        .c(
            b_2
                .b_3
                .r()
                .d(true)
                .c(serverClientId)
                .b(false)
                .a(),
        ).a()

private fun createIntentRequest(credential: c_2): h_2 =
    h_2
        .a_2(credential.r())
        .a()
