/*
 * A backend's data encoder; its delegate holds the JsonEncoderSettings.
 */
package unnamed;

public final class DataEncoderRef {
    public final Object delegate;

    public DataEncoderRef(Object delegate) {
        this.delegate = delegate;
    }
}
