// Stand-in for the old Google AdMob SDK, which no registry serves: only what CanalRss names.
package com.google.ads;

/** Stand-in: a request for an ad, with the reasons one can fail. */
public class AdRequest {
	public enum ErrorCode {
		INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
	}
}
