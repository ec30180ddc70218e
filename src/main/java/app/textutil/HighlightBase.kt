/*
 * Empty generic abstract class whose only member is a bare companion object.
 */
package app.textutil

abstract class HighlightBase<T> {
    companion object
}
