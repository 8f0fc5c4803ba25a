/*
 * An event of a session, by name; START opens it.
 */
package unnamed;

public final class SessionEvent {
    public static final SessionEvent START = new SessionEvent("START");

    public final String name;

    public SessionEvent(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
