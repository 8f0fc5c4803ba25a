/* A Handler on a given looper; kind tells the merged handler classes apart. */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MessageHandler extends Handler {
    public final byte kind;

    public MessageHandler(Looper looper, byte kind) {
        super(looper);
        this.kind = kind;
    }
}
