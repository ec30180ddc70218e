package app.auth

import com.google.firebase.Firebase as a_2
import com.google.firebase.auth.FirebaseAuth

/**
 * Returns the default app's FirebaseAuth on every call; nothing is cached here.
 */
fun a_2.provideAuth(): FirebaseAuth = FirebaseAuth.getInstance()
