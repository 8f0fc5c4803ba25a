/* Stand-in for outside code: Sigmob SDK BaseAdUnit. */
package com.sigmob.sdk.base.models;

public class BaseAdUnit {
}
