// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth): the Kotlin accessor
// Firebase.auth.
package com.google.firebase.auth

import com.google.firebase.Firebase

@Suppress("UnusedReceiverParameter")
val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
