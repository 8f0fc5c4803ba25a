/*
 * FieldKey under the name the log request encoder uses.
 */
package unnamed;

public final class FieldDescriptor extends FieldKey {

    public FieldDescriptor(String name) {
        super(name);
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name);
    }
}
