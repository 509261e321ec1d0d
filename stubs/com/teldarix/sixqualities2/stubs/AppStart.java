package com.teldarix.sixqualities2.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldarix.sixqualities2.HomeActivity;
import com.teldarix.sixqualities2.LoadDatabase;
import com.teldarix.sixqualities2.SplashActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host (README: mvn -q test -Dtest=AppStart): starts the
 * server stand-in, builds the launcher LoadDatabase as a user's start does, follows it to
 * SplashActivity and HomeActivity, and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		HadithServer server = new HadithServer(new File("stubs/hadith-server.tsv"), new File("target/audio"));
		server.start();
		Activity loader = Robolectric.buildActivity(LoadDatabase.class).setup().get();
		Intent splash = nextStarted(loader);
		System.out.println("LoadDatabase opened " + splash.getComponent().getShortClassName());
		Activity splashScreen = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
		Intent home = nextStarted(splashScreen);
		System.out.println("SplashActivity opened " + home.getComponent().getShortClassName());
		Activity homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
		System.out.println("The home screen shows:");
		print(homeScreen.findViewById(android.R.id.content));
		server.stop();
	}

	/** Runs the main looper and background tasks until the activity opens another; returns its intent. */
	public static Intent nextStarted(Activity activity) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent intent = shadowOf(activity).getNextStartedActivity();
			if (intent != null) {
				return intent;
			}
			Thread.sleep(50);
		}
		throw new IllegalStateException(activity.getLocalClassName() + " opened nothing");
	}

	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println("  [" + ((TextView) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
