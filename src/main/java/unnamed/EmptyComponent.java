/*
 * Extends ComponentBase without adding any fields, methods or overrides of its own.
 */
package unnamed;

public final class EmptyComponent extends ComponentBase {
}
