/*
 * Robolectric tests of how the reading screen uses the hadith server. Opening a quality stores and
 * shows newer rows, and the screen still opens from the seeded rows while the server is stopped.
 * The next item is refreshed from the server, and APIConnector writes server text into the static
 * SixQualitiesActivity.imanhadith. Each test starts its own HadithServer from the tab-separated
 * file and stops it afterwards.
 */
package com.teldarix.sixqualities2;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import android.content.Intent;
import android.widget.TextView;

import com.teldarix.sixqualities2.database.APIConnector;
import com.teldarix.sixqualities2.stubs.HadithServer;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnlineRefreshTest {
	/**
	 * Server text for the first hadith of quality 1, which replaces the seeded "Sample hadith 1"
	 * text.
	 */
	private static final String REVISED = "Revised sample hadith 1 on KALIMAH TAIYYIBAH (server sample).";
	/**
	 * Seeded ayat text of quality 1, shown first whether or not the server answers.
	 */
	private static final String LOCAL_AYAT = "Sample ayat 1 on KALIMAH TAIYYIBAH (sample text).";
	private HadithServer server;

	private void startServer() throws Exception {
		server = new HadithServer(new File("stubs/hadith-server.tsv"), new File("target/audio"));
		server.start();
	}

	@After
	public void stopServer() {
		// server is still null when a test fails before startServer.
		if (server != null) {
			server.stop();
		}
	}

	@Test
	public void openingAQualityStoresAndShowsTheServersNewerRows() throws Exception {
		startServer();
		SixQualitiesActivity screen = Host.open(Host.pressQuality(R.id.btnIman));
		// Four items instead of the three seeded ones (one ayat, two hadith), so opening the
		// quality added a row from the server.
		assertEquals(4, screen.intTotalHadithSerialNo);
		assertThat(english(screen, LOCAL_AYAT), containsString(LOCAL_AYAT));
		// Network down before next, so the revised text shown must be the row already stored when
		// the quality opened.
		Host.network(false);
		next(screen);
		assertThat(english(screen, REVISED), containsString(REVISED));
		// Three hadith now, against two in the seed.
		assertEquals("Hadith No:1 of 3", ((TextView) screen.findViewById(R.id.tvHadithNumberSearch)).getText().toString());
	}

	@Test
	public void aQualityOpensFromLocalRowsWhileTheServerIsDown() throws Exception {
		startServer();
		// Stopped before the quality opens, so any fetch fails and the count stays at the three
		// seeded rows.
		server.stop();
		SixQualitiesActivity screen = Host.open(Host.pressQuality(R.id.btnIman));
		assertEquals(3, screen.intTotalHadithSerialNo);
		assertThat(english(screen, LOCAL_AYAT), containsString(LOCAL_AYAT));
	}

	@Test
	public void nextRefreshesThatItemFromTheServer() throws Exception {
		// Network down while the app starts and the list is pressed; network and server come up
		// only before the reading screen opens.
		Host.network(false);
		Intent reading = Host.pressQuality(R.id.btnIman);
		Host.network(true);
		startServer();
		SixQualitiesActivity screen = Host.open(reading);
		// The count stays at the three seeded rows, yet next still fetches the revised text for
		// that one item.
		assertEquals(3, screen.intTotalHadithSerialNo);
		next(screen);
		assertThat(english(screen, REVISED), containsString(REVISED));
	}

	@Test
	public void apiConnectorPutsTheServersTextIntoImanhadith() throws Exception {
		startServer();
		// Cleared so waitFor detects the write from the background.
		SixQualitiesActivity.imanhadith = "";
		// With arguments 2 and 2 the expected text is the server's second hadith of SALAT.
		new APIConnector().getHaditFromDatabase(2, 2);
		Host.waitFor(() -> !SixQualitiesActivity.imanhadith.isEmpty());
		assertEquals("Revised sample hadith 2 on SALAT (server sample).", SixQualitiesActivity.imanhadith);
	}

	/** Taps the "right" (next) item of the reading screen's options menu, shown in its action bar. */
	private static void next(SixQualitiesActivity screen) {
		screen.getWindow().getDecorView().findViewById(R.id.right).performClick();
	}

	/** The English text shown, once it holds the expected text after background tasks. */
	private static String english(SixQualitiesActivity screen, String expected) throws InterruptedException {
		TextView text = screen.findViewById(R.id.tvEnglishHadith);
		// Polls for up to 200 rounds of 50 ms, idling the main looper each time.
		Host.waitFor(() -> text.getText().toString().contains(expected));
		return text.getText().toString();
	}
}
