// Stand-in for the Kotlin extensions of Firebase Realtime Database
// (com.google.firebase:firebase-database-ktx): Firebase.database(url) and DataSnapshot.getValue<T>().
package com.google.firebase.database.ktx

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.ktx.Firebase

@Suppress("UnusedReceiverParameter", "DEPRECATION")
fun Firebase.database(url: String): FirebaseDatabase = FirebaseDatabase.getInstance(url)

inline fun <reified T> DataSnapshot.getValue(): T? = getValue(object : GenericTypeIndicator<T>() {})
