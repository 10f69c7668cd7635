/*
 * Declares a final class with no members, usable only as a type.
 */
package unnamed;

public final class EmptyMarker {}
