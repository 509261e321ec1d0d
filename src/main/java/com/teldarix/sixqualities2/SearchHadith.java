/*
 * Searches every hadith returned by GetFixedHadith for the typed text and shows the matches. A
 * click on the search button copies the query into stringSearchText and runs SearchHadithText. Its
 * background step builds an HTML string of numbered matches with the query in green, plus a match
 * counter, both held in activity fields. The UI-thread step then renders that HTML and a result
 * count. The go-back button and the hardware back key both return either to HomeActivity or to
 * SixQualitiesActivity, following HomeActivity.intDetectRequest.
 */
package com.teldarix.sixqualities2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.teldarix.sixqualities2.database.AHadith;
import com.teldarix.sixqualities2.database.DatabaseHandler;
import com.teldarix.sixqualities2.database.GetFixedHadith;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchHadith extends Activity {
	private Context context;
	public WebView wvHadith;
	public String passHadithText;
	public TextView tvSearchHadith,tvHadithNumberSearch;
	public ImageButton ibSearch,ibGoBack;
	public EditText edtSearchText;
	public String stringSearchText;
	String strGetHadith="";
	int intSearchHadithNumber;
	Vector<AHadith> vctQuranHadithAll;
	public String strQualityName,strSifatNumber,strPlularAdd,strHave;
	/**
	 * Indexed directly by AHadith.getSifat_no(); entry 0 is empty so that numbers 1 to 7 map to
	 * names, e.g. sifat 2 gives "SALAH".
	 */
	final String[] strQualityNames = new String[] { "", "KALIMAH TAIYYIBAH", "SALAH",
				"'ILM AND DHIKR", "IKRAM-UL-MUSLIMIN", "IKLAS", "DA'WAT AND TABLIGH",
				"AVOIDING THE IRRELEVANT" };
	public String strtotalHadith="";	
	Intent intent;	
	DatabaseHandler databaseHandler;
	GetFixedHadith fixedHadith;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchhadith);
		Intent intent = getIntent();
		// The quality name, sifat number and hadith text are only kept so they can be handed back
		// when returning to SixQualitiesActivity.
		strQualityName = intent
				.getStringExtra(MainActivity.strQUALITY_NAME);
		strSifatNumber = intent
				.getStringExtra(MainActivity.strSifatNo);
		passHadithText = getIntent().getStringExtra("HadithText");

		edtSearchText = (EditText) findViewById(R.id.editTextInput);
		ibSearch = (ImageButton) findViewById(R.id.imageButtonSearch);
		tvSearchHadith = (TextView) findViewById(R.id.textViewShowHadith);
		tvHadithNumberSearch=(TextView) findViewById(R.id.tvHadithNumberSearch);
		ibGoBack = (ImageButton) findViewById(R.id.ibGoBack);
		// These are hidden again in onPostExecute once a search finishes.
		edtSearchText.setVisibility(View.VISIBLE);
		ibSearch.setVisibility(View.VISIBLE);		
		databaseHandler=new DatabaseHandler(getApplicationContext());			
		fixedHadith=new GetFixedHadith();	
		
		context = this;						
		// The task takes no parameters; it reads the query from the stringSearchText field.
		final SearchHadithText search = new SearchHadithText(
				databaseHandler, context);

		ibGoBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A value of 0 goes home, and 1 rebuilds the extras this screen was launched with;
				// any other value starts nothing.
				if (HomeActivity.intDetectRequest == 0) {
					Intent intent = new Intent(getApplicationContext(),
							HomeActivity.class);
					startActivity(intent);

				} else if (HomeActivity.intDetectRequest == 1) {
					Intent intent = new Intent(getApplicationContext(),
							SixQualitiesActivity.class);
					intent.putExtra(
							MainActivity.strQUALITY_NAME,
							strQualityName);

					intent.putExtra(MainActivity.strSifatNo,
							strSifatNumber);
					intent.putExtra("HadithText",
							passHadithText);
					startActivity(intent);

				}

			}
		});

		ibSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The query is read on the UI thread before execute, because doInBackground only
				// sees this field.
				stringSearchText = edtSearchText.getText().toString();
				
				search.execute();

			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Same routing as the go-back button; the key event is still passed on to super afterward.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (HomeActivity.intDetectRequest == 0) {
				Intent intent = new Intent(getApplicationContext(),
						HomeActivity.class);
				startActivity(intent);

			} else if (HomeActivity.intDetectRequest == 1) {
				Intent intent = new Intent(getApplicationContext(),
						SixQualitiesActivity.class);
				intent.putExtra(
						MainActivity.strQUALITY_NAME,
						strQualityName);

				intent.putExtra(MainActivity.strSifatNo,
						strSifatNumber);
				intent.putExtra("HadithText",
						passHadithText);
				startActivity(intent);

			}

		}

		return super.onKeyDown(keyCode, event);
	}

	class SearchHadithText extends AsyncTask<Void, Void, Void> {
		DatabaseHandler database;
		ProgressDialog progressDialog;

		SearchHadithText(DatabaseHandler Dtbase, Context context)

		{
			
			database = Dtbase;
			// ProgressDialog is a window, so it is given the Activity context passed in rather
			// than the application context.
			progressDialog = new ProgressDialog(context);
			strtotalHadith="";

		}

		@Override
		protected Void doInBackground(Void... params) {

			// The replacement text for each occurrence; Html.fromHtml in onPostExecute turns this
			// tag into green text.
			String stringToBold = "<font color=green>" + stringSearchText
					+ "</font>";

			// Holds the number of the next match, so after n matches it equals n+1; onPostExecute
			// subtracts one.
			intSearchHadithNumber = 1;
			vctQuranHadithAll = fixedHadith.getAllSifatHadith();

			// An empty query skips the scan and leaves the counter at 1, which is shown as 0
			// results.
			if (stringSearchText.length() != 0) {
				for (AHadith hadith : vctQuranHadithAll) {

					// Case-insensitive substring test, made by lowercasing both sides.
					if (hadith.getHadith().toLowerCase()
							.contains(stringSearchText.toLowerCase())) {

						// Builds a heading such as "3 . SALAH-12<br>" for a third match in sifat 2
						// with serial number 12.
						strGetHadith += intSearchHadithNumber + " . ";
						strGetHadith += strQualityNames[hadith.getSifat_no()]
								+ "-";
						strGetHadith += hadith.getHadith_serial_no() + "<br>";
						// Only this item's text is highlighted, so the tags already added are
						// never searched again.
						// Pattern.quote makes regex characters in the query literal, and
						// quoteReplacement keeps '$' or '\' from being read as group
						// references. Matches take the casing the user typed.
						strGetHadith += hadith.getHadith().replaceAll(
								"(?i)" + Pattern.quote(stringSearchText),
								Matcher.quoteReplacement(stringToBold));
						// Two breaks leave a blank line between entries.
						strGetHadith += "<br><br>";
						// stop collecting once the 500th match is reached
						if (intSearchHadithNumber < 500) {
							Log.d("Searched Hadith Number:",intSearchHadithNumber
									+ " ");

							intSearchHadithNumber++;
						} else {
							break;
						}

					}

				}

			}

			// Results reach onPostExecute through the activity fields, not through this return
			// value.
			return null;
		}

		@Override
		protected void onPreExecute() {
			// An indeterminate, non-cancelable dialog keeps the user from acting on the screen
			// while the scan runs.
			progressDialog.setIcon(R.drawable.loading);
			progressDialog.setTitle("Searching");
			progressDialog.setMessage("Please wait.....\nSearching ");
			progressDialog.setCancelable(false);

			progressDialog.setIndeterminate(true);
			progressDialog.show();

		}

		@Override
		protected void onPostExecute(Void result) {
			progressDialog.dismiss();
			edtSearchText.setText("");
			edtSearchText.setVisibility(View.INVISIBLE);
			ibSearch.setVisibility(View.INVISIBLE);
			// one result reads singular; none or several read plural
			if(intSearchHadithNumber!=2){
				strPlularAdd="s";
				strHave="have";
			}
			else{
				strPlularAdd="";
				strHave="has";
			}
			// Two matches leave the counter at 3, giving "2 results have been found"; one match
			// leaves it at 2, giving "1 result has been found".
			tvHadithNumberSearch.setText((intSearchHadithNumber-1)+" result"+strPlularAdd+" "+strHave+" been found");
			// SPANNABLE keeps the colour spans produced by Html.fromHtml.
			tvSearchHadith.setText(Html.fromHtml(strGetHadith), TextView.BufferType.SPANNABLE);
		}

	}

}
