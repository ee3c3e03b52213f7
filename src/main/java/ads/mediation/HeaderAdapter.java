/*
 * HeaderViewListAdapter that wraps a ListAdapter with header and optional footer views, reports
 * one extra view type, and marks every position disabled.
 */
package ads.mediation;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public final class HeaderAdapter extends HeaderViewListAdapter {

	public HeaderAdapter(
		ArrayList <ListView.FixedViewInfo> headerViewInfos,
		android.widget.ListAdapter ctrl
	) {
		// Passes a new empty footer list, so this form adds headers only.
		super(headerViewInfos, new ArrayList < ListView.FixedViewInfo > (), ctrl);
	}

	@Override
	public final int getViewTypeCount() {
		// One type is added for the fixed views. A wrapped adapter with 2 types gives 3; with no
		// wrapped adapter the count is 1.
		return (getWrappedAdapter() != null) ? 1 + getWrappedAdapter().getViewTypeCount() : 1;
	}

	@Override
	public final boolean isEnabled(int position) {
		// Headers and wrapped items alike report as not enabled.
		return false;
	}

	public HeaderAdapter(
		ArrayList <ListView.FixedViewInfo> headerViewInfos,
		ArrayList <ListView.FixedViewInfo> footerViewInfos,
		android.widget.ListAdapter adapter
	) {
		super(headerViewInfos, footerViewInfos, adapter);
	}

}
