/*
 * Wall clock of the log transport: the event store and the scheduler read the time from it.
 */
package unnamed;

public class Clock {

    public long getTime() {
        return System.currentTimeMillis();
    }
}
