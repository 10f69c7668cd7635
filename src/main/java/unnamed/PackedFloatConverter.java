/*
 * Converter whose toPacked packs four float components into one long through PackedValues.pack,
 * using the inherited space field.
 */
package unnamed;

public final class PackedFloatConverter extends ValueConverter {

    public PackedFloatConverter(ValueSpace source, ValueSpace destination, int i) {
        super(source, destination, i);
    }

    @Override // unnamed.ValueConverter
    public final long toPacked(float f, float f2, float f3, float f4) {
        return PackedValues.pack(f, f2, f3, f4, this.space);
    }
}
