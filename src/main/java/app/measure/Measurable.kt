/*
 * A count of elements, visible only within this module.
 */
package app.measure

internal interface Measurable {
    val count: Int
}
