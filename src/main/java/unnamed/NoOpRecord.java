/*
 * Concrete BaseRecord subclass that adds no fields or behaviour.
 */
package unnamed;

public final class NoOpRecord extends BaseRecord {
}
