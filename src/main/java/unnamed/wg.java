/* Makes a new object: Gson's object constructor under its shrunk name. */
package unnamed;

public interface wg {
    Object d();
}
