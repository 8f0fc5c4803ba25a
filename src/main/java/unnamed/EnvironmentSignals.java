/* The device checks' kept outcome: root, hooking and emulator flags with the tags that found them. */
package unnamed;

import java.util.List;

public final class EnvironmentSignals {
    public final boolean rooted;
    public final boolean xposed;
    public final boolean emulator;
    public final List signals;

    public EnvironmentSignals(boolean rooted, boolean xposed, boolean emulator, List signals) {
        this.rooted = rooted;
        this.xposed = xposed;
        this.emulator = emulator;
        this.signals = signals;
    }
}
