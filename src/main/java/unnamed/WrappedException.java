package unnamed;

public final class WrappedException extends RuntimeException {
    public final ErrorStatus details;
    public final boolean captureStackTrace;

    public WrappedException(ErrorStatus details) {
        // The message comes from formatMessage, and the cause is details.cause.
        super(ErrorStatus.formatMessage(details), details.cause);
        this.details = details;
        // Always true once constructed; the flag only matters while the super constructor runs.
        this.captureStackTrace = true;
        this.fillInStackTrace();
    }

    // The super constructor runs this before the flag is set, so the trace is only filled in afterwards.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this.captureStackTrace ? super.fillInStackTrace() : this;
    }
}
