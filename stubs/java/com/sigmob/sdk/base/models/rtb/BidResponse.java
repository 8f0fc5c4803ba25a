/* Stand-in for outside code: Sigmob SDK BidResponse. */
package com.sigmob.sdk.base.models.rtb;

public class BidResponse {
}
