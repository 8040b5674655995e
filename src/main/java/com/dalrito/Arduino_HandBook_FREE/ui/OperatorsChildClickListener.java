/*
 * Passes a tap on a child row of OperatorsActivity's expandable list to openTopic with the group
 * and child positions, then returns false so the click counts as not handled.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import android.view.View;
import android.widget.ExpandableListView;

class OperatorsChildClickListener implements ExpandableListView.OnChildClickListener {
	final OperatorsActivity activity;
	OperatorsChildClickListener (OperatorsActivity operatorsActivity){
		activity=operatorsActivity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition,	long id) {
		activity.openTopic(groupPosition, childPosition);
		return false;
	}
}
