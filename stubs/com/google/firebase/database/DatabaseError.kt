// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): DatabaseError
// (handed to onCancelled) and DatabaseException. The in-process tree has no access rules, so it
// never cancels a listener.
package com.google.firebase.database

class DatabaseError internal constructor(val code: Int, val message: String) {
    fun toException(): DatabaseException = DatabaseException("Firebase Database error: $message")
}

class DatabaseException internal constructor(message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)
