/*
 * Value object pairing a clock with a map of per-key scheduling values. computeDelay grows the
 * key's base delay by powers of three per attempt and scales it by a log factor. The result is
 * floored at the time left until minTimestamp and capped at the key's maximum delay.
 */
package unnamed;

import java.util.HashMap;

public final class SchedulerConfig {

    public final Clock clock;
    public final HashMap values;

    public SchedulerConfig(Clock clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SchedulerConfig) {
            SchedulerConfig other = (SchedulerConfig) obj;
            return this.clock.equals(other.clock) && this.values.equals(other.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both fields feed the hash, each mixed with the multiplier 1000003, so equal configs hash
        // equally.
        return (this.clock.hashCode() ^ 1000003) * 1000003 ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        Clock clock = this.clock;
        Object values = this.values;
        int clockLength = String.valueOf(clock).length();
        // Presizes the builder to both values' text lengths plus 45 for the fixed text.
        StringBuilder sb = new StringBuilder(clockLength + 45 + String.valueOf(values).length());
        sb.append("SchedulerConfig{clock=");
        sb.append(clock);
        sb.append(", values=");
        sb.append(values);
        sb.append("}");
        return sb.toString();
    }

    public final long computeDelay(ScheduleKey key, long minTimestamp, int attemptNumber) {
        long minDelay = minTimestamp - this.clock.getTime();
        // The key must be present; otherwise value is null and the next line throws.
        SchedulerValue value = (SchedulerValue) this.values.get(key);
        long baseDelay = value.baseDelay;
        int exponent = attemptNumber - 1;
        // 9.210340371976184 is ln(10000)
        double factor = Math.max(1.0, 9.210340371976184 / Math.log((baseDelay > 1 ? baseDelay : 2L) * exponent));
        // The cap is applied last, so maxDelay wins even when minDelay is larger.
        return Math.min(Math.max((long) (Math.pow(3.0, exponent) * baseDelay * factor), minDelay), value.maxDelay);
    }
}
