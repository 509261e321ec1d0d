/*
 * Robolectric tests that drive each screen by clicking its views and then check what it started,
 * what dialog it showed or what text it filled in. Started intents are read with Robolectric's
 * shadows. `target` gives the class an explicit intent names, and `chosenText` gives the text
 * inside a share chooser. The tests that read hadith call `Host.startApp()` first, which StartTest
 * shows leaves the database seeded with 21 rows. `HomeActivity.intDetectRequest` is a static field
 * shared across screens, so each test sets it before the clicks whose outcome depends on it.
 */
package com.teldarix.sixqualities2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Only works for explicit intents: an implicit intent has no component, so this call throws a
	 * NullPointerException.
	 */
	private static String target(Intent intent) {
		return intent.getComponent().getClassName();
	}

	/** The text that a chooser offers to send. */
	private static String chosenText(Activity activity) {
		// This takes the next started intent off the shadow's queue, so each call checks a
		// different start. That intent must be a chooser that carries the real send intent in
		// `EXTRA_INTENT`.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void homeButtonsOpenTheirScreens() throws Exception {
		// The field starts at 1, and the clicks below must leave it at 0, as the check after the
		// loop requires.
		HomeActivity.intDetectRequest = 1;
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The two arrays are parallel: the button at index i must open the class at index i.
		int[] buttons = { R.id.ibMuntakhabAhadith, R.id.ibSearch, R.id.ibOurProduct, R.id.ibFeedback, R.id.ibHadithSubmission };
		Class<?>[] targets = { MainActivity.class, SearchHadith.class, OurProduct.class, Feedback.class, HadithSubmission.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			Intent opened = shadowOf(home).getNextStartedActivity();
			assertEquals(targets[i].getName(), target(opened));
			// Naming the right class is not enough: passing the intent to `Host.open` must also
			// give an instance of that class.
			assertTrue(targets[i].isInstance(Host.open(opened)));
		}
		assertEquals(0, HomeActivity.intDetectRequest);
		// The exit button finishes the home screen itself rather than starting another one.
		home.findViewById(R.id.ibExit).performClick();
		assertTrue(home.isFinishing());
	}

	/**
	 * Each call builds a fresh `SearchHadith`, so searches do not share state. The results are not
	 * read straight after the click: the helper waits until the count view holds any text.
	 */
	private static SearchHadith search(String text) throws InterruptedException {
		SearchHadith screen = Robolectric.buildActivity(SearchHadith.class).setup().get();
		((EditText) screen.findViewById(R.id.editTextInput)).setText(text);
		screen.findViewById(R.id.imageButtonSearch).performClick();
		TextView count = screen.findViewById(R.id.tvHadithNumberSearch);
		Host.waitFor(() -> count.getText().length() > 0);
		return screen;
	}

	@Test
	public void searchCountsAndHighlightsMatchesAndGoesBack() throws Exception {
		Host.startApp();
		// Searching "Salat" gives 3 results, and the first is headed "1 . SALAH-1".
		SearchHadith screen = search("Salat");
		assertEquals("3 results have been found", ((TextView) screen.findViewById(R.id.tvHadithNumberSearch)).getText().toString());
		Spanned found = (Spanned) ((TextView) screen.findViewById(R.id.textViewShowHadith)).getText();
		assertTrue(found.toString().startsWith("1 . SALAH-1"));
		// Every green span must cover a case-insensitive "salat", so matches keep their original
		// case but never spread past the word.
		for (ForegroundColorSpan green : found.getSpans(0, found.length(), ForegroundColorSpan.class)) {
			assertEquals("salat", found.subSequence(found.getSpanStart(green), found.getSpanEnd(green)).toString().toLowerCase());
		}
		// There may be more spans than results, because one result can hold several matches.
		assertTrue(found.getSpans(0, found.length(), ForegroundColorSpan.class).length >= 3);
		// An empty query reports 0 results rather than matching everything.
		assertEquals("0 results have been found", ((TextView) search("").findViewById(R.id.tvHadithNumberSearch)).getText().toString());
		// "on" also occurs in the font tags that mark the matches found before
		Spanned on = (Spanned) ((TextView) search("on").findViewById(R.id.textViewShowHadith)).getText();
		// The font tags must be turned into spans, not shown as text. 21 spans for "on" means the
		// tags were not counted as matches.
		assertFalse(on.toString().contains("font"));
		assertEquals(21, on.getSpans(0, on.length(), ForegroundColorSpan.class).length);

		// Where the back button leads depends on the static field: 0 opens `HomeActivity` and 1
		// opens `SixQualitiesActivity`.
		HomeActivity.intDetectRequest = 0;
		screen.findViewById(R.id.ibGoBack).performClick();
		assertEquals(HomeActivity.class.getName(), target(shadowOf(screen).getNextStartedActivity()));
		HomeActivity.intDetectRequest = 1;
		screen.findViewById(R.id.ibGoBack).performClick();
		assertEquals(SixQualitiesActivity.class.getName(), target(shadowOf(screen).getNextStartedActivity()));
	}

	@Test
	public void hadithSubmissionChecksTheNumber() throws Exception {
		Host.startApp();
		// Spinner position 1 is the quality whose name is shown as "SALAT". For it, number 2 is
		// accepted, while 3 and an empty field are rejected.
		HadithSubmission screen = Robolectric.buildActivity(HadithSubmission.class).setup().get();
		((Spinner) screen.findViewById(R.id.spnQualityNameHadithSubmission)).setSelection(1);
		((EditText) screen.findViewById(R.id.editTextHadithSubmission)).setText("my text");
		EditText number = screen.findViewById(R.id.editTextHadithNumber);
		number.setText("2");
		screen.findViewById(R.id.btnStartDownload).performClick();
		// The shared text is the quality name, " ,Hadith number:", the number, a blank line, then
		// the typed text.
		assertEquals("SALAT ,Hadith number:2\n\nmy text", chosenText(screen));
		for (String wrong : new String[] { "3", "" }) {
			number.setText(wrong);
			screen.findViewById(R.id.btnStartDownload).performClick();
			assertEquals("Out Of Index Number", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
			// The dialog is dismissed so that it does not stay open over the screen for the next
			// attempt.
			ShadowAlertDialog.getLatestAlertDialog().dismiss();
		}
	}

	@Test
	public void feedbackSendsTheTypedText() {
		Feedback screen = Robolectric.buildActivity(Feedback.class).setup().get();
		((EditText) screen.findViewById(R.id.editTextFeedbackText)).setText("Thanks");
		screen.findViewById(R.id.buttonFeedBack).performClick();
		// Feedback shares the typed text unchanged, with nothing added around it.
		assertEquals("Thanks", chosenText(screen));
	}

	@Test
	public void ourProductsOpenTheirStorePages() {
		OurProduct screen = Robolectric.buildActivity(OurProduct.class).setup().get();
		// Each button opens a Play Store details page whose id is "com.teldarix." followed by the
		// matching entry of `apps`.
		int[] buttons = { R.id.btnSkillCheckLink, R.id.btnSalatAsistanceLink, R.id.btnDuaLink };
		String[] apps = { "skillcheck", "salat_assistant", "dua" };
		for (int i = 0; i < buttons.length; i++) {
			screen.findViewById(buttons[i]).performClick();
			Intent view = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals("https://play.google.com/store/apps/details?id=com.teldarix." + apps[i], view.getDataString());
		}
	}
}
