/*
 * Adds no members of its own; everything comes from FactoryBase.
 */
package unnamed;

public interface AdapterFactory extends FactoryBase {
}
