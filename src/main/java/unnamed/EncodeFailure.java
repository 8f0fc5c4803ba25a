/*
 * A value could not be encoded.
 */
package unnamed;

public final class EncodeFailure extends RuntimeException {

    public EncodeFailure(String message) {
        super(message);
    }
}
