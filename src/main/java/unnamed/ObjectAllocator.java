/* Makes an instance of a class without running its constructors. */
package unnamed;

public abstract class ObjectAllocator {
    public abstract Object allocate(Class rawType) throws Exception;
}
