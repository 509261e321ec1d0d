/*
 * Tests of the first start and of `DatabaseHandler`. `Host.startApp()` returns the
 * `SplashActivity` intent while a loading dialog shows, and leaves 21 hadith rows whose stored
 * Hadith column differs from the source text that `getHadith` gives back. A second start adds no
 * rows. One test holds back `AsyncTask` work so that `LoadDatabase` can be recreated mid-load,
 * then checks that only one splash start happens. The last test checks that search works on the
 * readable text and returns both vectors and HTML.
 */
package com.teldarix.sixqualities2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.teldarix.sixqualities2.database.DatabaseHandler;
import com.teldarix.sixqualities2.database.GetFixedHadith;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstStartSeedsEncryptedRowsAndLeadsHome() throws Exception {
		Intent splash = Host.startApp();
		assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
		assertEquals("Please wait.\nDatabase is loading", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
		// A new handler on the application context reads the same database that the start just
		// filled.
		DatabaseHandler database = new DatabaseHandler(RuntimeEnvironment.getApplication());
		// The raw query reads the stored column directly, without the conversion `getHadith`
		// applies.
		Cursor row = database.getReadableDatabase().rawQuery(
				"SELECT Hadith FROM muntakhab_hadith WHERE intSifatNo = ? AND intOverAllSerialNo = ?", new String[] { "2", "3" });
		row.moveToFirst();
		// The test pairs the sixth entry of `GetFixedHadith` with the row for `intSifatNo` 2 and
		// `intOverAllSerialNo` 3.
		String written = new GetFixedHadith().getAllSifatHadith().get(5).getHadith();
		// The stored text must differ from the source text, yet `getHadith(2, 3)` must return the
		// source text exactly.
		assertNotEquals(written, row.getString(0));
		Vector<String> read = database.getHadith(2, 3);
		assertEquals(written, read.get(0));
		// Positions 5 and 6 of the returned vector are fixed by this test, so changing the column
		// order breaks it.
		assertEquals("H", read.get(5));
		assertEquals("2", read.get(6));
		assertEquals(21, database.getReadableDatabase().rawQuery("SELECT id FROM muntakhab_hadith", null).getCount());

		// A second start must not seed again: the row count stays at 21 instead of doubling.
		Host.startApp();
		assertEquals(21, database.getReadableDatabase().rawQuery("SELECT id FROM muntakhab_hadith", null).getCount());

		Activity splashScreen = Host.open(splash);
		// Idling the main looper for 3 seconds is enough for the splash screen's delayed start of
		// `HomeActivity`, and the splash screen then finishes itself.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(HomeActivity.class.getName(), shadowOf(splashScreen).getNextStartedActivity().getComponent().getClassName());
		assertEquals(true, splashScreen.isFinishing());
	}

	@Test
	public void recreatedWhileLoadingOpensTheSplashScreenOnce() throws Exception {
		// Background tasks are queued in this list instead of being run, so the load is still
		// pending when `recreate` replaces the activity.
		List<Runnable> background = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		ActivityController<LoadDatabase> loader = Robolectric.buildActivity(LoadDatabase.class).setup();
		loader.recreate();
		// Running the queued work and then idling the looper delivers the load's result after the
		// recreation.
		background.forEach(Runnable::run);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(SplashActivity.class.getName(), shadowOf(loader.get()).getNextStartedActivity().getComponent().getClassName());
		// The queue must now be empty: two activity instances existed, but `SplashActivity` is
		// started only once.
		assertNull(shadowOf(loader.get()).getNextStartedActivity());
	}

	@Test
	public void databaseSearchesTheDecryptedTextAndKnowsItsTable() throws Exception {
		Host.startApp();
		DatabaseHandler database = new DatabaseHandler(RuntimeEnvironment.getApplication());
		assertTrue(database.isAlreadyTableExist("muntakhab_hadith"));
		assertFalse(database.isAlreadyTableExist("bookmark"));
		// The `%` signs are SQL LIKE wildcards. Lowercase "salat" matching "SALAT" shows the match
		// ignores case and runs on the readable text, not the stored column. Each row is a vector
		// of four strings, in the order asserted.
		Vector<Vector> found = database.searchHadithByText("%hadith 2 on salat%");
		assertEquals(1, found.size());
		assertEquals(Arrays.asList("6", "2", "Sample hadith 2 on SALAT (sample text).", "নমুনা হাদীস 2 (নমুনা লেখা)"), found.get(0));
		// The HTML numbers each hit as "n . SECTION-serial<br>text<br><br>", and each match keeps
		// its own case inside a green font tag.
		String html = database.searchOnlyHadithByText("Irrelevant");
		assertTrue(html.startsWith("1 . AVOIDING THE IRRELEVANT-1<br>Sample ayat 1 on AVOIDING THE <font color=green>Irrelevant</font> (sample text).<br><br>2 . "));
		assertTrue(html.contains("<br><br>3 . AVOIDING THE IRRELEVANT-2<br>"));
	}
}
