// Stand-in for the Kotlin extensions of Firebase Authentication (com.google.firebase:firebase-auth-ktx):
// Firebase.auth on the older com.google.firebase.ktx.Firebase.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

@Suppress("UnusedReceiverParameter", "DEPRECATION")
val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
