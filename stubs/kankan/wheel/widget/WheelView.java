/*
 * Stand-in for the android-wheel widget (kankan.wheel), written from this app's calls.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Shows the current item in the middle with its neighbours above and below. A vertical drag moves
 * the selection one item per row height, within the first and the last item.
 */
public class WheelView extends LinearLayout {
	private int mVisibleItems = 5;
	private int mCurrentItem;
	private AbstractWheelTextAdapter mAdapter;
	private List<OnWheelScrollListener> mScrollingListeners = new ArrayList<OnWheelScrollListener>();
	/** Touch position and item where the drag started */
	private float mStartY;
	private int mStartItem;
	private boolean mScrolling;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setVisibleItems(int count) {
		mVisibleItems = count;
		rebuild();
	}

	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		mAdapter = adapter;
		rebuild();
	}

	public int getCurrentItem() {
		return mCurrentItem;
	}

	public void setCurrentItem(int index) {
		mCurrentItem = index;
		rebuild();
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		mScrollingListeners.add(listener);
	}

	/** Lays out one row a visible item, the current one in the middle and the others dimmed */
	private void rebuild() {
		removeAllViews();
		if (mAdapter == null) {
			return;
		}
		for (int i = mCurrentItem - mVisibleItems / 2; i < mCurrentItem - mVisibleItems / 2 + mVisibleItems; i++) {
			View lRow = i >= 0 && i < mAdapter.getItemsCount() ? mAdapter.getItem(i, null, this) : new View(getContext());
			lRow.setAlpha(i == mCurrentItem ? 1f : 0.4f);
			addView(lRow, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mStartY = event.getY();
			mStartItem = mCurrentItem;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!mScrolling) {
				mScrolling = true;
				for (OnWheelScrollListener lListener : mScrollingListeners) {
					lListener.onScrollingStarted(this);
				}
			}
			int lItem = mStartItem + (int) ((mStartY - event.getY()) / (getHeight() / (float) mVisibleItems));
			lItem = Math.max(0, Math.min(lItem, mAdapter.getItemsCount() - 1));
			if (lItem != mCurrentItem) {
				setCurrentItem(lItem);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mScrolling) {
				mScrolling = false;
				for (OnWheelScrollListener lListener : mScrollingListeners) {
					lListener.onScrollingFinished(this);
				}
			}
			return true;
		}
		return super.onTouchEvent(event);
	}
}
