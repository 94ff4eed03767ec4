// Stand-in for the old Google AdMob SDK, which no registry serves: only what CanalRss names.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in: a plain grey box that keeps the banner's place (at most its size in dp) and loads no
 * ad, so the views below it keep the rest of the screen.
 */
public class AdView extends View {
	private final AdSize size;

	/**
	 * adUnitId is ignored here, while the SDK's AdView uses it to name the ad unit its requests
	 * are for.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
		setBackgroundColor(Color.LTGRAY);
	}

	/** Fetches nothing: no ad network is reached. */
	public void loadAd(AdRequest request) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (size.width * density), widthMeasureSpec),
				resolveSize((int) (size.height * density), heightMeasureSpec));
	}
}
