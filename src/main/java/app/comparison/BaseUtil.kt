/*
 * Empty open class that extends ComparableHelper and adds no members.
 */
package app.comparison

internal open class BaseUtil : ComparableHelper() {

}
