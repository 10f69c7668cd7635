/*
 * Zero-argument lambda that reads the owner's long value on each call and boxes it in a new
 * LongValue.
 */
package unnamed;

public final class LazyValueWrapper extends Lambda implements Function0 {
    public final ValueOwner owner;

    public LazyValueWrapper(ValueOwner valueOwner) {
        super(0);
        this.owner = valueOwner;
    }

    @Override
    public final Object invoke() {
        long value = this.owner.value;
        return new LongValue(value);
    }
}
