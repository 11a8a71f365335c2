/*
 * Declares an empty public class with no members or behavior.
 */
package app.misc

class PlaceholderHolder
