/* Shared helpers; ReflectionUtil holds one as its accessor. */
package unnamed;

public class CommonUtil {
}
