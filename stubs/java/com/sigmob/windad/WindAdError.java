/* Stand-in for outside code: Sigmob SDK WindAdError. */
package com.sigmob.windad;

public class WindAdError {
}
