// Stand-in for the old Google AdMob SDK, which no registry serves: only what CanalRss names.
package com.google.ads;

/** Stand-in: the events an ad reports. The stand-in AdView reports none. */
public interface AdListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}
