/*
 * Final subclass of MetadataTable that adds no members of its own.
 */
package unnamed;

public final class MetadataCursor extends MetadataTable {
}
