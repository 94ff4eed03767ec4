// Stand-in for the old Google AdMob SDK, which no registry serves: only what CanalRss names.
package com.google.ads;

/** Stand-in: a request for an ad; ErrorCode is the type CanalRss's listener method names. */
public class AdRequest {
	/**
	 * This stub has no constants, unlike the SDK's enum, which lists codes such as NO_FILL.
	 */
	public enum ErrorCode {
	}
}
