/*
 * Sets MainActivity's exitPending flag back to false each time it runs.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

class MainResetRunnable implements Runnable{
	final MainActivity activity;
	MainResetRunnable(MainActivity mainActivity){
		activity=mainActivity;
	}
	@Override
	public void run() {
		activity.exitPending=false;
	}
}
