/*
 * The same encoder as ObjectEncoder, under the name the value-encoder table uses.
 */
package unnamed;

public interface ValueEncoder extends ObjectEncoder {
}
