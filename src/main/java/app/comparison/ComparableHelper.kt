/*
 * Open class that only extends ComparableUtils and adds no members of its own.
 */
package app.comparison

internal open class ComparableHelper : ComparableUtils()
