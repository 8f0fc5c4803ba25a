/* Stand-in for outside code: Sigmob SDK LoadAdRequest. */
package com.sigmob.sdk.base.models;

public class LoadAdRequest {
}
