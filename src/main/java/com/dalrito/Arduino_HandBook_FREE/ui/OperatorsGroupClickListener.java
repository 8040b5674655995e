/*
 * Routes taps on group headers of OperatorsActivity's list to toggleGroup. Returning true marks
 * the click handled, so the list's default expand or collapse is skipped.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import android.view.View;
import android.widget.ExpandableListView;

class OperatorsGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final OperatorsActivity activity;
	OperatorsGroupClickListener (OperatorsActivity operatorsActivity){
		activity=operatorsActivity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		activity.toggleGroup(groupPosition);
		return (true);
	}
}
