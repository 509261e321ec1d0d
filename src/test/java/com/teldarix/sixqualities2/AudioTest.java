/*
 * Robolectric tests of the reading screen's play, repeat and auto-scroll items, the tap on the
 * Arabic text, and DownloadManager's own calls. setUp starts a HadithServer over a temporary
 * folder: files that onServer writes there are what downloads fetch, and files that onStorage
 * writes on external storage are what playback finds locally. A create listener records every
 * MediaPlayer the app makes, so last() is the newest one. Dialogs are answered with yes(). The
 * main looper is idled, or Host.waitFor polls, while background downloads run.
 */
package com.teldarix.sixqualities2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.widget.ActionMenuView;
import android.widget.TextView;

import com.teldarix.sixqualities2.stubs.HadithServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Audio of the reading screen and of the Arabic text, and DownloadManager's calls. */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {
	/**
	 * Media length in milliseconds given to every path registered through known(); the auto-scroll
	 * test idles 1000 ms past it so that playback reaches its end.
	 */
	private static final int LENGTH = 60_000;

	/**
	 * Its root is the server's file folder, and JUnit deletes it after each test.
	 */
	@Rule
	public TemporaryFolder audioFolder = new TemporaryFolder();
	private HadithServer server;
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
	private SixQualitiesActivity screen;
	private Menu menu;

	@Before
	public void setUp() throws Exception {
		server = new HadithServer(new File("stubs/hadith-server.tsv"), audioFolder.getRoot());
		server.start();
		// Storage starts mounted; withoutStorageAudioIsRefused removes it only after the screen is
		// open.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// players keeps creation order, so a pause that reuses a player adds nothing, while each
		// new playback adds one.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	@After
	public void tearDown() {
		// Runs after every test, failed ones included, so no server outlives its test.
		server.stop();
	}

	@Test
	public void storedAudioPlaysAndPauses() throws Exception {
		// File name used for the first item of quality 1, the ayat; it is stored locally, so play
		// needs no network.
		String path = onStorage("/SixQualities/Audio/1.1Q.mp3");
		openReadingScreen();
		press(R.id.play);
		assertEquals(R.drawable.pause, icon(R.id.play));
		assertPlaying(path);
		// A second press pauses the same player rather than making a new one; the third resumes
		// it.
		press(R.id.play);
		assertEquals(R.drawable.play, icon(R.id.play));
		assertFalse(last().isPlaying());
		press(R.id.play);
		assertEquals(R.drawable.pause, icon(R.id.play));
		assertPlaying(path);
	}

	@Test
	public void missingAudioIsDownloadedAfterYesThenPlays() throws Exception {
		// Only the server has this file; the local path is registered but not written, so play has
		// to offer a download first.
		File served = onServer("app/webroot/audioHadith/1.1Q.mp3");
		String path = known("/SixQualities/Audio/1.1Q.mp3");
		openReadingScreen();
		// The network goes up only after opening, because openReadingScreen keeps it down so the
		// screen shows the seeded rows.
		Host.network(true);
		press(R.id.play);
		yes();
		// The download runs off the main thread; waitFor idles the looper until a player exists
		// and plays.
		Host.waitFor(() -> !players.isEmpty() && last().isPlaying());
		// The stored file must hold exactly the served bytes.
		assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(new File(path).toPath()));
		assertPlaying(path);
		assertEquals(R.drawable.pause, icon(R.id.play));
	}

	@Test
	public void withoutStorageAudioIsRefused() throws Exception {
		onStorage("/SixQualities/Audio/1.1Q.mp3");
		onStorage("/Arabic/Audio/1.1Q.mp3");
		openReadingScreen();
		// Both files exist, yet once storage is removed both play and the Arabic tap refuse with
		// the same message and create no player.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		press(R.id.play);
		assertMessage("Sorry! Audio can not be played without SD Card.");
		screen.findViewById(R.id.tvArabicHadith).performClick();
		assertMessage("Sorry! Audio can not be played without SD Card.");
		assertTrue(players.isEmpty());
	}

	@Test
	public void withoutNetworkAudioSaysSo() throws Exception {
		openReadingScreen();
		press(R.id.play);
		yes();
		shadowOf(Looper.getMainLooper()).idle();
		assertMessage("Sorry! Internet is not available.Please check your connection");
		screen.findViewById(R.id.tvArabicHadith).performClick();
		assertMessage("Sorry ! Network is not available.");
		assertTrue(players.isEmpty());
	}

	@Test
	public void repeatAndAutoScrollSwitchEachOtherOffAndAutoScrollDownloadsTheNextItem() throws Exception {
		onStorage("/SixQualities/Audio/1.1Q.mp3");
		File served = onServer("app/webroot/audioHadith/1.1.mp3");
		String next = known("/SixQualities/Audio/1.1.mp3");
		openReadingScreen();
		Host.network(true);
		press(R.id.play);
		// Repeat on makes the player loop; auto-scroll on then turns repeat and looping off.
		// Repeat on turns auto-scroll off again, and auto-scroll on turns repeat off, so at most
		// one of them is on.
		press(R.id.repeat);
		assertEquals(R.drawable.repeat, icon(R.id.repeat));
		assertTrue(last().isLooping());
		press(R.id.autoscroll);
		assertEquals(R.drawable.autoscroll, icon(R.id.autoscroll));
		assertEquals(R.drawable.norepeat, icon(R.id.repeat));
		assertFalse(last().isLooping());
		press(R.id.repeat);
		assertEquals(R.drawable.autoscrolloff, icon(R.id.autoscroll));
		press(R.id.autoscroll);
		assertEquals(R.drawable.norepeat, icon(R.id.repeat));

		// Idling 61 000 ms lets the player reach the end of its 60 000 ms media. Auto-scroll then
		// moves to the first hadith and offers to download its missing audio.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LENGTH + 1000));
		assertEquals("Hadith No:1 of 2", ((TextView) screen.findViewById(R.id.tvHadithNumberSearch)).getText().toString());
		yes();
		Host.waitFor(() -> last().isPlaying());
		assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(new File(next).toPath()));
		assertPlaying(next);
	}

	@Test
	public void arabicTapPlaysOrDownloadsAfterYesOrSaysMissing() throws Exception {
		openReadingScreen();
		Host.network(true);
		TextView arabic = screen.findViewById(R.id.tvArabicHadith);
		// The default ProxySelector is wrapped to record the thread of every connection that
		// HttpURLConnection opens.
		ProxySelector system = ProxySelector.getDefault();
		List<Thread> callers = new ArrayList<Thread>();
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				callers.add(Thread.currentThread());
				return system.select(uri);
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) {
				system.connectFailed(uri, address, e);
			}
		});
		try {
			arabic.performClick();
		} finally {
			ProxySelector.setDefault(system);
		}
		assertMessage("The audio does not exist!");
		// Exactly one connection, the existence check, and it must not run on the main looper's
		// thread.
		assertEquals(1, callers.size());
		assertFalse("network call on the main thread", callers.contains(Looper.getMainLooper().getThread()));

		// Now the server has the Arabic audio, so the same tap offers a download, and after yes it
		// plays the stored copy.
		File served = onServer("app/webroot/audioHadith/arabicHadith/1.1Q.mp3");
		String path = known("/Arabic/Audio/1.1Q.mp3");
		arabic.performClick();
		yes();
		Host.waitFor(() -> !players.isEmpty() && last().isPlaying());
		assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(new File(path).toPath()));
		assertPlaying(path);

		// With the file stored, a tap plays it without the network through a new, second player.
		Host.network(false);
		arabic.performClick();
		assertEquals(2, players.size());
		assertPlaying(path);
	}

	@Test
	public void downloadManagerAsksTheServerWhetherAFileExists() throws Exception {
		// exists(1, 2) is true only because audio/1.2.mp3 is served; 1.3 is not.
		onServer("audio/1.2.mp3");
		assertTrue(DownloadManager.exists(1, 2));
		assertFalse(DownloadManager.exists(1, 3));
	}

	@Test
	public void downloadManagerWritesTheFileItThenFinds() throws Exception {
		File served = onServer("audio/1.2.mp3");
		// Built as an activity, because hasConnection, isExistInSdCard and downloadMethod are
		// called on an instance.
		DownloadManager manager = Robolectric.buildActivity(DownloadManager.class).setup().get();
		Host.network(true);
		assertTrue(manager.hasConnection());
		assertFalse(manager.isExistInSdCard(1, 2));
		manager.downloadMethod(1, 2);
		assertTrue(manager.isExistInSdCard(1, 2));
		assertArrayEquals(Files.readAllBytes(served.toPath()),
				Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "SixQualities/Audio/1.2.mp3").toPath()));
	}

	@Test
	public void downloadManagerKeepsNoPartOfAnInterruptedDownload() throws Exception {
		DownloadManager manager = Robolectric.buildActivity(DownloadManager.class).setup().get();
		// Port 0 takes any free loopback port. The thread answers each request with headers and
		// one 10-byte chunk (size "a"), leaves out the final zero chunk, and closes the socket.
		// Closing the server socket when the try block ends makes accept throw, which ends the
		// thread.
		try (ServerSocket dropping = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
			new Thread(() -> {
				try {
					while (true) {
						try (Socket client = dropping.accept()) {
							BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
							for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine()) {
							}
							// The first ten bytes of a chunked answer, then the connection drops.
							client.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\na\r\n0123456789\r\n".getBytes());
						}
					}
				} catch (IOException closed) {
				}
			}).start();
			// Sets the JVM's http.proxyPort to the dropping socket, which the download is meant to
			// reach and get the cut-off answer from.
			System.setProperty("http.proxyPort", "" + dropping.getLocalPort());
			manager.downloadMethod(1, 2);
		}
		// A download cut off midway must leave no file where isExistInSdCard looks.
		assertFalse(manager.isExistInSdCard(1, 2));
	}

	private void openReadingScreen() throws Exception {
		// Network down so the list and the reading screen use the seeded rows.
		Host.network(false);
		screen = Host.open(Host.pressQuality(R.id.btnIman));
		shadowOf(Looper.getMainLooper()).idle();
		// The action-bar menu is taken from the parent view of the play item; icon() reads its
		// items.
		menu = ((ActionMenuView) screen.findViewById(R.id.play).getParent()).getMenu();
	}

	/** A tap on an action bar menu item. */
	private void press(int itemId) {
		screen.findViewById(itemId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int icon(int itemId) {
		// Gives the drawable resource id the item's current icon was made from, for comparison
		// with R.drawable ids.
		return shadowOf(menu.findItem(itemId).getIcon()).getCreatedFromResId();
	}

	private MediaPlayer last() {
		// On an empty list get(-1) throws, so waits first check !players.isEmpty() where no player
		// may exist yet.
		return players.get(players.size() - 1);
	}

	private void assertPlaying(String path) {
		// The newest player must have been given this exact path and be playing.
		assertEquals(DataSource.toDataSource(path), shadowOf(last()).getDataSource());
		assertTrue(last().isPlaying());
	}

	private void assertMessage(String message) {
		assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	private void yes() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** A file of test bytes on external storage that the player knows. */
	private String onStorage(String name) throws Exception {
		// The content is only the name's bytes; registering the path gives the shadow player a
		// length to play.
		String path = known(name);
		new File(path).getParentFile().mkdirs();
		Files.write(new File(path).toPath(), name.getBytes());
		return path;
	}

	/** The storage path of a file the player will know once it is there. */
	private String known(String name) {
		String path = Environment.getExternalStorageDirectory() + name;
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(LENGTH, 0));
		return path;
	}

	private File onServer(String urlPath) throws Exception {
		// The file sits under the server folder at the URL path; its content names the path, so
		// each served file differs.
		File file = new File(audioFolder.getRoot(), urlPath);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), ("audio of " + urlPath).getBytes());
		return file;
	}
}
