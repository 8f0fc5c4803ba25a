/* Stand-in for outside code: czhj SDK ClientMetadata. */
package com.czhj.sdk.common;

public class ClientMetadata {
    public String g;

    public static void g(ClientMetadata metadata, String ids) { metadata.g = ids; }
}
