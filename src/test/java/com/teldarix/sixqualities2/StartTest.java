package com.teldarix.sixqualities2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.teldarix.sixqualities2.database.DatabaseHandler;
import com.teldarix.sixqualities2.database.GetFixedHadith;

import java.time.Duration;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstStartSeedsEncryptedRowsAndLeadsHome() throws Exception {
		Intent splash = Host.startApp();
		assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
		assertEquals("Please wait.\nDatabase is loading", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
		DatabaseHandler database = new DatabaseHandler(RuntimeEnvironment.getApplication());
		Cursor row = database.getReadableDatabase().rawQuery(
				"SELECT Hadith FROM muntakhab_hadith WHERE intSifatNo = ? AND intOverAllSerialNo = ?", new String[] { "2", "3" });
		row.moveToFirst();
		String written = new GetFixedHadith().getAllSifatHadith().get(5).getHadith();
		assertNotEquals(written, row.getString(0));
		Vector<String> read = database.getHadith(2, 3);
		assertEquals(written, read.get(0));
		assertEquals("H", read.get(5));
		assertEquals("2", read.get(6));
		assertEquals(21, database.getReadableDatabase().rawQuery("SELECT id FROM muntakhab_hadith", null).getCount());

		Host.startApp();
		assertEquals(21, database.getReadableDatabase().rawQuery("SELECT id FROM muntakhab_hadith", null).getCount());

		Activity splashScreen = Host.open(splash);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(HomeActivity.class.getName(), shadowOf(splashScreen).getNextStartedActivity().getComponent().getClassName());
		assertEquals(true, splashScreen.isFinishing());
	}
}
