/*
 * Stand-in for the android-wheel widget (kankan.wheel), written from this app's calls.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Makes a wheel row by inflating the item layout and writing the item's text into its text view.
 */
public abstract class AbstractWheelTextAdapter {
	/** No layout or view id given: the item view itself is the text view */
	public static final int NO_RESOURCE = 0;

	private Context mContext;
	private int mItemResource;
	private int mItemTextResource;

	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
		mContext = context;
		mItemResource = itemResource;
		mItemTextResource = itemTextResource;
	}

	public void setItemTextResource(int itemTextResource) {
		mItemTextResource = itemTextResource;
	}

	public View getItem(int index, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mItemResource == NO_RESOURCE ? new TextView(mContext)
					: LayoutInflater.from(mContext).inflate(mItemResource, parent, false);
		}
		TextView lText = (TextView) (mItemTextResource == NO_RESOURCE ? convertView
				: convertView.findViewById(mItemTextResource));
		lText.setText(getItemText(index));
		return convertView;
	}

	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);
}
