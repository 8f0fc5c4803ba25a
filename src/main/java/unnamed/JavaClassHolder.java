/*
 * Something backed by a Java class.
 */
package unnamed;

public interface JavaClassHolder {
    Class getJClass();
}
