/* Stand-in for outside code: kotlinx.coroutines BufferedChannel. */
package kotlinx.coroutines.channels;

import kotlin.Unit;

import kotlinx.coroutines.selects.SelectInstance;

import unnamed.SelectState;

public class BufferedChannel {
    public Object[] c;

    public static Unit c(Object element, BufferedChannel channel, SelectInstance select, Throwable cause, Object value, SelectState state) {
        channel.c = new Object[]{element, select, cause, value, state};
        return Unit.INSTANCE;
    }
}
