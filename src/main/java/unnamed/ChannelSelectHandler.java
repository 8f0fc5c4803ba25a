/*
 * Forwards a three-argument callback to BufferedChannel.c, together with the element, channel and
 * select instance captured at construction. The first argument is cast to Throwable and the third
 * to SelectState before the call, so a value of another type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

public final class ChannelSelectHandler implements Function3 {
    public final Object element;
    public final BufferedChannel channel;
    public final SelectInstance select;

    public ChannelSelectHandler(BufferedChannel channel, SelectInstance select, Object element) {
        this.element = element;
        this.channel = channel;
        this.select = select;
    }

    @Override
    public final Object invoke(Object cause, Object value, Object state) {
        return BufferedChannel.c(element, channel, select, (Throwable) cause, value, (SelectState) state);
    }
}
