/* A slot filled after the object that reads it is made. */
package unnamed;

public final class ValueRef {
    public Object value;
}
