/*
 * Adds an app property to Firebase that returns the default FirebaseApp instance on each read.
 */
package app.firebase

import com.google.firebase.FirebaseApp
import com.google.firebase.Firebase

val Firebase.app : FirebaseApp inline get() = FirebaseApp.getInstance()
