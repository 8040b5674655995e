/*
 * Sends taps on group headers of DataActivity's list to toggleGroup. Returning true marks the
 * click handled, so the list skips its own expand or collapse.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import android.view.View;
import android.widget.ExpandableListView;

class DataGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final DataActivity activity;
	DataGroupClickListener(DataActivity dataActivity){
		activity=dataActivity;
	}
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		activity.toggleGroup(groupPosition);
		return (true);
	}
}
