/*
 * Subclasses MetadataTable without adding any fields, methods or overrides.
 */
package unnamed;

public final class EmptyPlaceholder2 extends MetadataTable {
}
