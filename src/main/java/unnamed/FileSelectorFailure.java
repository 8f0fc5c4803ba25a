/*
 * Value object pairing a FileSelectorExceptionCode with a message; equality, hashing and the text
 * form all use exactly these two fields.
 */
package unnamed;

/**
 * Represents a native exception from FileSelector.
 */
public final class FileSelectorFailure {
    public final FileSelectorExceptionCode code;
    public final String message;

    public FileSelectorFailure(FileSelectorExceptionCode code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        // Requires the exact class, then returns true at once for the same reference before
        // comparing any fields.
        if (o != null && o.getClass().equals(FileSelectorFailure.class)) {
            if (this != o) {
                FileSelectorFailure other = (FileSelectorFailure) o;
                if (!ObjectUtils.equal(this.code, other.code) || !ObjectUtils.equal(this.message, other.message)) {
                    return false;
                }
                return true;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seeds with the class hash and folds in code, then message, with multiplier 31, so equal
        // instances hash alike.
        int result = FileSelectorFailure.class.hashCode();
        return (((result * 31) + ObjectUtils.hash(this.code)) * 31) + ObjectUtils.hash(this.message);
    }

    @Override
    public final String toString() {
        return "FileSelectorNativeException(fileSelectorExceptionCode=" + this.code + ", message=" + this.message + ")";
    }
}
