/*
 * Stand-in for the android-wheel widget (kankan.wheel), written from this app's calls.
 */
package kankan.wheel.widget;

/**
 * Told when a drag on the wheel starts and when it ends.
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
