/*
 * The kinds of failure the native file selector reports.
 */
package unnamed;

public enum FileSelectorExceptionCode {
    SECURITY_EXCEPTION,
    IO_EXCEPTION,
    ILLEGAL_ARGUMENT_EXCEPTION,
    ILLEGAL_STATE_EXCEPTION
}
