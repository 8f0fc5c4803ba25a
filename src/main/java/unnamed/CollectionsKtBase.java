/*
 * Base of the collection helper class CollectionsKt.
 */
package unnamed;

public abstract class CollectionsKtBase {
}
