/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.base.services;

import android.content.Context;

import com.sigmob.sdk.base.p;

public class a {
    public static void k(p service, Context context) { service.k = context; }
}
