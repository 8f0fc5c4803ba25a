/*
 * An iterator over chars.
 */
package unnamed;

public interface PrimitiveCharIterator {
}
