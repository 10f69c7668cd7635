/*
 * The failure variant of Result, carrying the Throwable fixed at construction.
 */
package unnamed;

public final class ErrorResult<T> extends Result<T> {
    public final Throwable exception;

    public ErrorResult(Throwable exception) {
        this.exception = exception;
    }
}
