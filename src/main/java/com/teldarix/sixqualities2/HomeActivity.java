/*
 * Home screen with six image buttons: five open another activity and the exit button finishes this
 * one. All taps go through the one onClick, which switches on the tapped view's id. Before it
 * opens search, it resets the shared static intDetectRequest to 0.
 */
package com.teldarix.sixqualities2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Home screen: opens the qualities list, search, our products, feedback and hadith submission.
 */
public class HomeActivity extends Activity implements View.OnClickListener {
	/**
	 * Tells SearchHadith where its back button goes: 0 home, 1 the reading screen.
	 */
	public static int intDetectRequest = 0;

	/**
	 * Every button is registered here with this activity as listener, so a button left out here
	 * never reaches onClick.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homeactivity);
		findViewById(R.id.ibMuntakhabAhadith).setOnClickListener(this);
		findViewById(R.id.ibSearch).setOnClickListener(this);
		findViewById(R.id.ibOurProduct).setOnClickListener(this);
		findViewById(R.id.ibFeedback).setOnClickListener(this);
		findViewById(R.id.ibHadithSubmission).setOnClickListener(this);
		findViewById(R.id.ibExit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibMuntakhabAhadith:
			startActivity(new Intent(this, MainActivity.class));
			break;
		case R.id.ibSearch:
			// The reading screen's search icon leaves this at 1 (ReadingTest checks that), so
			// without this reset a search opened from home would send its back button to the
			// reading screen.
			intDetectRequest = 0;
			startActivity(new Intent(this, SearchHadith.class));
			break;
		case R.id.ibOurProduct:
			startActivity(new Intent(this, OurProduct.class));
			break;
		case R.id.ibFeedback:
			startActivity(new Intent(this, Feedback.class));
			break;
		case R.id.ibHadithSubmission:
			startActivity(new Intent(this, HadithSubmission.class));
			break;
		case R.id.ibExit:
			// Closes only this activity; nothing else is started.
			finish();
			break;
		default:
			break;
		}
	}
}
