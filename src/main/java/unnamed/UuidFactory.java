/*
 * The factory companion of UuidValue.
 */
package unnamed;

public final class UuidFactory {
}
