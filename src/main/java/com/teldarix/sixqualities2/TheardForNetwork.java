/*
 * Wraps a Thread named after the given string that runs this object's empty run method.
 */
package com.teldarix.sixqualities2;

class TheardForNetwork implements Runnable {
	Thread thread;
	String strFileAddress;

	TheardForNetwork(String sName) {
		strFileAddress = sName;
		thread = new Thread(this, strFileAddress);

	}

	@Override
	public void run() {
	}

}
