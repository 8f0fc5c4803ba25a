/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.base.network;

import java.io.File;

public class e {
    public Object[] g;

    public static void g(e request, String url, b listener) { request.g = new Object[]{url, listener}; }
    public static void j(a task, Exception error, File file) { task.j = new Object[]{error, file}; }

    public static class a {
        public Object[] j;
    }

    public interface b {
    }
}
