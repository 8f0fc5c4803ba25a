/*
 * Base of the adapter factories.
 */
package unnamed;

public interface FactoryBase {
}
