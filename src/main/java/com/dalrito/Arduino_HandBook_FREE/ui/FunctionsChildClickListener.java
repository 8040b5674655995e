/*
 * Passes a tap on a child row of FunctionsActivity's expandable list to openExample with both
 * positions, then returns false so the click counts as not handled.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import android.view.View;
import android.widget.ExpandableListView;

class FunctionsChildClickListener implements ExpandableListView.OnChildClickListener {
	final FunctionsActivity activity;
	FunctionsChildClickListener(FunctionsActivity functionsActivity){
		activity=functionsActivity;
	}
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition,	long id) {
		activity.openExample(groupPosition, childPosition);
		return false;
	}
}
