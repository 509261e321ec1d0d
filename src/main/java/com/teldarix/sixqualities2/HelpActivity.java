package com.teldarix.sixqualities2;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows what the reading screen's icons do.
 */
public class HelpActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helpactivity);
	}
}
