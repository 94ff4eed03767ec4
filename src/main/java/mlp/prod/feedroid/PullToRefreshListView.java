/*
 * Turns a downward drag that starts with the list scrolled to its top into a pull on the header
 * row. onTouchEvent tracks the drag, and setState moves the header's top padding and changes its
 * text. Letting go past the threshold enters REFRESHING and calls the listener once. While
 * refreshing, touches skip the tracking, so nothing more happens until onRefreshComplete brings
 * the header back to REST. Every touch still goes on to ListView's own handling, so scrolling and
 * taps keep working.
 */
package mlp.prod.feedroid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a header row at position 0. Pulling the list down from its top past a threshold
 * and letting go puts the header into its refreshing state and calls the OnRefreshListener once;
 * onRefreshComplete brings the header back to rest.
 */
public class PullToRefreshListView extends ListView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	/**
	 * REFRESHING is left only through onRefreshComplete, or when init runs again.
	 */
	private static final int REST = 0, RELEASE = 1, REFRESHING = 2;
	// How far, in dp, the header must be pulled before letting go refreshes.
	private static final int THRESHOLD_DP = 60;

	private OnRefreshListener onRefreshListener;
	private TextView header;
	private int state;
	private int padding, threshold;
	// Where the pull started, or -1 when the touch began away from the top.
	private float startY = -1;

	public PullToRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		float density = getResources().getDisplayMetrics().density;
		padding = (int) (10 * density);
		// At density 2 the threshold is 120 px, and because the pull is halved the finger must
		// travel more than 240 px.
		threshold = (int) (THRESHOLD_DP * density);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		// Not selectable, so a tap on the header reaches no click listener.
		addHeaderView(header, null, false);
		setState(REST, 0);
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	public void onRefreshComplete() {
		setState(REST, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (state != REFRESHING) {
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				startY = atTop() ? event.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				if (startY >= 0) {
					// Half the finger's travel, so the header resists the pull.
					int pull = Math.max(0, (int) (event.getY() - startY) / 2);
					setState(pull > threshold ? RELEASE : REST, pull);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				startY = -1;
				// A cancelled gesture never refreshes, even when it is past the threshold.
				if (state == RELEASE && event.getActionMasked() == MotionEvent.ACTION_UP) {
					setState(REFRESHING, 0);
					if (onRefreshListener != null) {
						onRefreshListener.onRefresh();
					}
				} else {
					setState(REST, 0);
				}
				break;
			}
		}
		return super.onTouchEvent(event);
	}

	private boolean atTop() {
		// Also true with no children, so an empty list counts as being at the top.
		return getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}

	private void setState(int state, int pull) {
		this.state = state;
		// Only the top padding grows with the pull, which stretches the header downward.
		header.setPadding(0, padding + pull, 0, padding);
		header.setText(state == RELEASE ? "Release to refresh"
				: state == REFRESHING ? "Loading..." : "Pull to refresh");
	}
}
