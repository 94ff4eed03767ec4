// Stand-in for the old Google AdMob SDK, which no registry serves: only what CanalRss names.
package com.google.ads;

/** Stand-in: an ad that an AdListener hears about. */
public interface Ad {
}
