/*
 * A class seen through Kotlin's reflection surface; ClassReference is its plain form.
 */
package unnamed;

public interface ReflectedClass {
}
