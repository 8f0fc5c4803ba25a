/* Stand-in for outside code: Sigmob SDK LongClickLayout. */
package com.sigmob.sdk.nativead;

public class LongClickLayout {
    public int b;

    public static void b(LongClickLayout layout) { layout.b++; }
}
