/* Stand-in for Flutter's BasicMessageChannel (outside code): the reply type. */
package io.flutter.plugin.common;

public final class BasicMessageChannel {
    public interface Reply {
        void reply(Object reply);
    }
}
