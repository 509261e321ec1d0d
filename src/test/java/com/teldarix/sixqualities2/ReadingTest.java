/*
 * Robolectric tests of the qualities list and the reading screen against the seeded rows, with the
 * network down before each test. Each read(...) starts the whole app again through
 * Host.pressQuality and opens one quality, whose items are one ayat and then two hadith. That is
 * why the counter reads "Ayat No:1 of 1" before "Hadith No:1 of 2". Helpers tap icons, fill the
 * jump dialog and read text or sizes back.
 */
package com.teldarix.sixqualities2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldarix.sixqualities2.stubs.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

	/**
	 * Order matches quality numbers: button i sends sifat number i + 1.
	 */
	private static final int[] QUALITY_BUTTONS = { R.id.btnIman, R.id.btnSalat, R.id.btnElemAndZikir, R.id.btnAklak,
			R.id.btnEklas, R.id.btnDawatAndTablik, R.id.btnAvoidingTheIrrelevant };

	/** With the network up the list and next ask the hadith server first; these tests read the seeded rows. */
	@Before
	public void networkDown() {
		Host.network(false);
	}

	@Test
	public void sevenButtonsOpenTheirQuality() throws Exception {
		MainActivity list = list();
		for (int i = 0; i < QUALITY_BUTTONS.length; i++) {
			// The same list is pressed seven times; each press must start a reading screen for its
			// own quality.
			list.findViewById(QUALITY_BUTTONS[i]).performClick();
			Intent reading = AppStart.nextStarted(list);
			assertEquals(SixQualitiesActivity.class.getName(), reading.getComponent().getClassName());
			assertEquals("" + (i + 1), reading.getStringExtra(MainActivity.strSifatNo));
		}
	}

	@Test
	public void listIconsAndWebsiteLink() throws Exception {
		MainActivity list = list();
		assertOpens(list, R.id.ourproducts, OurProduct.class);
		assertOpens(list, R.id.email, HadithSubmission.class);
		assertOpens(list, R.id.feedback, Feedback.class);
		// The website link opens a browser view intent for a fixed address.
		list.findViewById(R.id.txtWebsiteLink).performClick();
		Intent browse = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertEquals(Uri.parse("http://www.website.example"), browse.getData());
	}

	@Test
	public void showsFirstItemAndReopensWhereLeft() throws Exception {
		SixQualitiesActivity reading = read(R.id.btnSalat);
		// Every field shows the seeded SALAT ayat.
		assertEquals("نص تجريبي للآية ١", text(reading, R.id.tvArabicHadith));
		assertTrue(text(reading, R.id.tvEnglishHadith).contains("Sample ayat 1 on SALAT (sample text)."));
		assertTrue(text(reading, R.id.tvBanglaHadith).contains("নমুনা আয়াত ১ (নমুনা লেখা)"));
		assertEquals("SALAT - sample section", text(reading, R.id.tvQualitiesSection));
		assertEquals("Ayat No:1 of 1", text(reading, R.id.tvHadithNumberSearch));
		reading.findViewById(R.id.right).performClick();

		// Reopened after one next, even after a fresh app start, the quality resumes at the first
		// hadith, so the position outlives the activity.
		SixQualitiesActivity again = read(R.id.btnSalat);
		assertEquals("Hadith No:1 of 2", text(again, R.id.tvHadithNumberSearch));
		assertTrue(text(again, R.id.tvEnglishHadith).contains("Sample hadith 1 on SALAT"));
	}

	@Test
	public void nextAndPreviousStopAtTheEnds() throws Exception {
		SixQualitiesActivity reading = read(R.id.btnIman);
		// Previous on the first item only shows a toast, and the item stays.
		reading.findViewById(R.id.left).performClick();
		assertEquals("This is the first Hadith", ShadowToast.getTextOfLatestToast());
		assertEquals("Ayat No:1 of 1", text(reading, R.id.tvHadithNumberSearch));
		reading.findViewById(R.id.right).performClick();
		reading.findViewById(R.id.right).performClick();
		assertEquals("Hadith No:2 of 2", text(reading, R.id.tvHadithNumberSearch));
		assertTrue(text(reading, R.id.tvEnglishHadith).contains("Sample hadith 2 on KALIMAH TAIYYIBAH"));
		// Next on the last item only shows a toast; previous still works from there.
		reading.findViewById(R.id.right).performClick();
		assertEquals("This is the last Hadith", ShadowToast.getTextOfLatestToast());
		reading.findViewById(R.id.left).performClick();
		assertEquals("Hadith No:1 of 2", text(reading, R.id.tvHadithNumberSearch));
	}

	@Test
	public void jumpShowsTheHadithOrSaysWhatIsWrong() throws Exception {
		SixQualitiesActivity reading = read(R.id.btnEklas);
		// An empty entry gives a dialog titled "Enter a valid number"; 3 gives one naming the
		// range 1 to 2, the two hadith of IKHLAS.
		assertEquals("Enter a valid number", shadowOf(jump(reading, "")).getTitle().toString());
		assertTrue(shadowOf(jump(reading, "3")).getTitle().toString().contains("1 to 2"));
		// After moving to the first hadith, the valid entry 2 jumps to the second one.
		reading.findViewById(R.id.right).performClick();
		assertEquals("Hadith No:1 of 2", text(reading, R.id.tvHadithNumberSearch));
		jump(reading, "2");
		assertEquals("Hadith No:2 of 2", text(reading, R.id.tvHadithNumberSearch));
		assertTrue(text(reading, R.id.tvEnglishHadith).contains("Sample hadith 2 on IKHLAS"));
	}

	@Test
	public void dualLanguageLabelsTheBanglaText() throws Exception {
		// The HadithText extra "2" adds a Bangla label before the Bangla text and a Bangla line
		// under the counter.
		Intent dual = Host.pressQuality(R.id.btnIman).putExtra("HadithText", "2");
		SixQualitiesActivity reading = Host.open(dual);
		assertEquals("\n" + reading.getString(R.string.banglapronun) + "নমুনা আয়াত ১ (নমুনা লেখা)", text(reading, R.id.tvBanglaHadith));
		assertEquals("Ayat No:1 of 1\n( ১ টির মধ্যে আয়াত নং ১)", text(reading, R.id.tvHadithNumberSearch));
	}

	@Test
	public void fontPlusAndMinusAreKept() throws Exception {
		SixQualitiesActivity reading = read(R.id.btnIman);
		float start = size(reading, R.id.tvEnglishHadith);
		// Plus enlarges all three texts to one size; a new reading screen starts at that size, and
		// one minus returns to the start size.
		Host.touch(reading.findViewById(R.id.fontplus));
		float bigger = size(reading, R.id.tvEnglishHadith);
		assertTrue(bigger > start);
		assertEquals(bigger, size(reading, R.id.tvBanglaHadith), 0);
		assertEquals(bigger, size(reading, R.id.tvArabicHadith), 0);

		SixQualitiesActivity again = read(R.id.btnIman);
		assertEquals(bigger, size(again, R.id.tvEnglishHadith), 0);
		Host.touch(again.findViewById(R.id.fontminus));
		assertEquals(start, size(again, R.id.tvEnglishHadith), 0);
	}

	@Test
	public void shareOffersTheItemText() throws Exception {
		SixQualitiesActivity reading = read(R.id.btnIman);
		// Share starts a chooser wrapping a SEND intent with the current item's text.
		Host.touch(reading.findViewById(R.id.share));
		Intent chooser = shadowOf(reading).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Sample ayat 1 on KALIMAH TAIYYIBAH (sample text)."));
	}

	@Test
	public void helpSearchAndExit() throws Exception {
		SixQualitiesActivity reading = read(R.id.btnIman);
		assertOpens(reading, R.id.help, HelpActivity.class);
		// Built on its own to check that the help screen sets up.
		Robolectric.buildActivity(HelpActivity.class).setup();
		// Reset first, so the 1 afterwards must come from the reading screen's search icon.
		HomeActivity.intDetectRequest = 0;
		assertOpens(reading, R.id.search, SearchHadith.class);
		assertEquals(1, HomeActivity.intDetectRequest);
		// Exit starts nothing until its dialog's positive button is pressed; then it opens the
		// home launcher.
		Host.touch(reading.findViewById(R.id.exit));
		assertNull(shadowOf(reading).getNextStartedActivity());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent out = shadowOf(reading).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, out.getAction());
		assertTrue(out.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void backGoesToTheListThenHome() throws Exception {
		SixQualitiesActivity reading = read(R.id.btnIman);
		// Back on the reading screen opens the list, and back on the list opens the home screen.
		reading.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		MainActivity list = Host.open(shadowOf(reading).getNextStartedActivity());
		list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(HomeActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void everyIconShowsWhole() throws Exception {
		SixQualitiesActivity reading = read(R.id.btnIman);
		// Image icons must show at their drawable's full width and end within the screen width;
		// menu items must be shown, have width and also end within it.
		int screen = reading.getWindow().getDecorView().getWidth();
		for (int id : new int[] { R.id.home, R.id.exit, R.id.help, R.id.share, R.id.search, R.id.fontplus,
				R.id.fontminus, R.id.jump }) {
			ImageView icon = reading.findViewById(id);
			int[] at = new int[2];
			icon.getLocationInWindow(at);
			assertEquals(icon.getDrawable().getIntrinsicWidth(), icon.getWidth());
			assertTrue(at[0] + icon.getWidth() <= screen);
		}
		for (int id : new int[] { R.id.left, R.id.play, R.id.repeat, R.id.autoscroll, R.id.right }) {
			View item = reading.findViewById(id);
			int[] at = new int[2];
			item.getLocationInWindow(at);
			assertTrue(item.isShown() && item.getWidth() > 0 && at[0] + item.getWidth() <= screen);
		}
	}

	/** The qualities list as the reading screen's home icon opens it. */
	private static MainActivity list() throws Exception {
		// The list is reached through the reading screen's home icon, so it opens with that
		// intent.
		SixQualitiesActivity reading = read(R.id.btnIman);
		Host.touch(reading.findViewById(R.id.home));
		Intent home = shadowOf(reading).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		return Host.open(home);
	}

	private static SixQualitiesActivity read(int buttonId) throws Exception {
		return Host.open(Host.pressQuality(buttonId));
	}

	/** A tap on the icon opens exactly one activity of that class. */
	private static void assertOpens(Activity activity, int iconId, Class<?> opened) {
		Host.touch(activity.findViewById(iconId));
		assertEquals(opened.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// A second read returns null, proving the tap started only one activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	/** Types the entry into the jump dialog and presses Ok; returns the dialog showing then. */
	private static AlertDialog jump(SixQualitiesActivity reading, String entry) {
		Host.touch(reading.findViewById(R.id.jump));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(entry);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idles so that work posted by Ok runs; the latest dialog is then any error dialog Ok
		// raised.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static float size(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getTextSize();
	}
}
