// Stand-in for the old Google AdMob SDK, which no registry serves: only what CanalRss names.
package com.google.ads;

/** Stand-in: an ad's size in dp. */
public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
