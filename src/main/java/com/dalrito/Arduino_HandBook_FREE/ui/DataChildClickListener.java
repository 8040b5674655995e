/*
 * Routes a tap on a child row of DataActivity's expandable list to openItem with the group and
 * child positions, then returns false so the click counts as not handled.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import android.view.View;
import android.widget.ExpandableListView;

class DataChildClickListener implements ExpandableListView.OnChildClickListener {
	final DataActivity activity;
	DataChildClickListener(DataActivity dataActivity){
		activity=dataActivity;
	}
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition,	long id) {
		activity.openItem(groupPosition, childPosition);
		return false;
	}
}
