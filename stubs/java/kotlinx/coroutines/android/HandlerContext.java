/* Stand-in for outside code: kotlinx.coroutines HandlerContext. */
package kotlinx.coroutines.android;

import kotlinx.coroutines.CancellableContinuation;

public class HandlerContext {
    public CancellableContinuation c;

    public static void c(CancellableContinuation continuation, HandlerContext context) { context.c = continuation; }
}
