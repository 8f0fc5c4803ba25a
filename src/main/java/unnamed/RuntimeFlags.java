/*
 * Runtime switches. ENABLED: cancellations carry their own cause instead of the shared outcomes
 * (system property guava.concurrent.generate_cancellation_cause).
 */
package unnamed;

public final class RuntimeFlags {
    public static final boolean ENABLED = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");
}
