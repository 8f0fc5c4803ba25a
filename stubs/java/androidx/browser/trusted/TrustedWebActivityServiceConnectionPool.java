/* Stand-in for outside code: AndroidX browser TrustedWebActivityServiceConnectionPool. */
package androidx.browser.trusted;

import android.net.Uri;

public class TrustedWebActivityServiceConnectionPool {
    public Uri a;

    public static void a(TrustedWebActivityServiceConnectionPool pool, Uri scope) { pool.a = scope; }
}
