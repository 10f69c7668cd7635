/*
 * Declares a transform from one ResultStream to another, and an emit that takes a ResultValue with
 * a Continuation.
 */
package unnamed;

public interface ResultTransformer {
    ResultStream transform(ResultStream stream);

    Object emit(ResultValue resultValue, Continuation continuation);
}
