/* Process-wide Play-services flags: checkedFlag is set once availability has been checked. */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SdkFlags {
    public static final AtomicBoolean checkedFlag = new AtomicBoolean();
}
