// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database):
// GenericTypeIndicator, subclassed (object : GenericTypeIndicator<T>() {}) to hand getValue a type
// with its type arguments.
package com.google.firebase.database

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class GenericTypeIndicator<T> {
    internal fun type(): Type {
        var current: Class<*> = javaClass
        while (current.superclass != GenericTypeIndicator::class.java) {
            current = current.superclass ?: throw DatabaseException("Not a subclass of GenericTypeIndicator")
        }
        val superType = current.genericSuperclass as? ParameterizedType
            ?: throw DatabaseException("GenericTypeIndicator needs a type argument")
        return superType.actualTypeArguments[0]
    }
}
