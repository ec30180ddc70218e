/*
 * Extension on Firebase that returns the default FirebaseAuth instance.
 */
package app.auth

import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth

fun Firebase.provideAuth(): FirebaseAuth = FirebaseAuth.getInstance()
