// Stand-in for the old Google AdMob SDK, which no registry serves: only what CanalRss names.
package com.google.ads.doubleclick;

/** Stand-in: CanalRss only declares fields of this type and never creates one. */
public class DfpInterstitialAd {
}
