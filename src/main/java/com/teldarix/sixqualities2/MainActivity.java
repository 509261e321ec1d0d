/*
 * Shows the seven quality buttons and opens the hadith screen for whichever quality is tapped.
 * When the device is online, a tap first runs a background task that fetches newer hadith for that
 * quality from the server and writes them into the local database. The hadith screen is then
 * started once the task finishes. The tap handler and the task communicate through shared fields:
 * the tap sets the quality number, the task reads it, and onPostExecute uses it to build the
 * intent. The action bar carries three icons that open other screens when the touch is released.
 */
package com.teldarix.sixqualities2;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldarix.sixqualities2.database.AHadith;
import com.teldarix.sixqualities2.database.DatabaseHandler;
import com.teldarix.sixqualities2.database.JSONParser;

import java.sql.Timestamp;
import java.util.ArrayList;

public class MainActivity extends Activity {
	
	/**
	 * Button captions and the app title, each loaded from a resource array by LanguageSelection
	 * and read at intIndex.
	 */
	String[] strAvoidingTheIrrelevant,strElemAndZikir,strAklak,strDawatAndTableg,strEklas,strSalat,strIman,strTitle; 
	private ProgressDialog pDialog;
	/**
	 * intIndex is the position read from every caption array and is passed on as the "HadithText"
	 * extra. intIndexSifatNumber is the 1-based quality number of the current refresh. intCount
	 * holds the count returned by the last database insert.
	 */
	int intIndex,intIndexSifatNumber,intCount;
	/**
	 * Replaced with a new list when each task is built, then again with the server result.
	 */
	ArrayList<AHadith> arrayListHadith ;
	Timestamp timestamp;
	DatabaseHandler databaseHandler;
	JSONParser  jsonParcer;
	
	TextView tvHadithSection,tvAppsTitle;
	Button btnIman,btnSalat,btnElemAndZikir,btnAklas,btnEklas,btnDawatAndTableg,btnAvoidingTheIrrelevant;
	TextView tvWebLink,tvQualitiesTitle;
	
	public static final int intProgressType = 0;
	public static final String strQUALITY_NAME = "com.teldarix.sixpoints.QUALITY_NAME";
	public static String strHadithInBangla ,strSifatNo=null;
	public String strSifatNumber;
	String strInURL = "http://www.website.example";
	String[] strSifat;
   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setupActionBar();
		strSifat = getResources().getStringArray(R.array.quality_name);
		databaseHandler = new DatabaseHandler(getApplicationContext());
		LanguageSelection();
		
		findViewById(R.id.txtWebsiteLink).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openWebURL(strInURL);
			}
		});

	} 
	
	/**
	 * Returns true only if an active network exists and is both available and connected; a null
	 * active network counts as offline.
	 */
	public boolean isNetworkAvailable() {
	    ConnectivityManager cManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cManager.getActiveNetworkInfo();
	    return (netInfo != null && netInfo.isAvailable() && netInfo.isConnected());
	}

	    /**
	     * Builds and shows a new cancelable progress dialog each time it is asked for id 0 and
	     * keeps it in pDialog, which the load task later dismisses; any other id gives null.
	     */
	    @Override
	protected Dialog onCreateDialog(int id) {
	    switch (id) {
	        case intProgressType:             
	            pDialog = new ProgressDialog(this);
	            pDialog.setMessage("Downloading file. Please wait...");
	            pDialog.setIndeterminate(false);
	            pDialog.setCancelable(true);
	            pDialog.show();
	            return pDialog;
	        default:
	        	break;
	    }
	    return null;
	}
	    
	public void openWebURL(String strInURL ) {
		Intent intentBrowse = new Intent( Intent.ACTION_VIEW , Uri.parse( strInURL ) );
		startActivity( intentBrowse );
	}

	/**
	 * Fills the title and the seven button captions from resource arrays, always using entry 0 of
	 * each array.
	 */
	private void LanguageSelection() {
		Resources resource = this.getResources();

		strTitle= resource.getStringArray(R.array.appstitle);
		strIman= resource.getStringArray(R.array.iman);
		strSalat= resource.getStringArray(R.array.salat);
		strElemAndZikir= resource.getStringArray(R.array.elemandzikir);
		strAklak= resource.getStringArray(R.array.aklak);
		strEklas= resource.getStringArray(R.array.eklas);
		strDawatAndTableg= resource.getStringArray(R.array.dawatandtablik);
		strAvoidingTheIrrelevant= resource.getStringArray(R.array.avoidingtheirrelevant);
		
		intIndex = 0;
		
		tvAppsTitle = (TextView) findViewById(R.id.txtQualitiesTitle);
		btnIman = (Button) findViewById(R.id.btnIman);
		btnSalat = (Button) findViewById(R.id.btnSalat);
		btnElemAndZikir = (Button) findViewById(R.id.btnElemAndZikir);
		btnAklas = (Button) findViewById(R.id.btnAklak);
		btnEklas= (Button) findViewById(R.id.btnEklas);
		btnDawatAndTableg= (Button) findViewById(R.id.btnDawatAndTablik);
		btnAvoidingTheIrrelevant= (Button) findViewById(R.id.btnAvoidingTheIrrelevant);
		
		tvAppsTitle.setText(strTitle[intIndex]);
		btnIman.setText(strIman[intIndex]);
		btnSalat.setText(strSalat[intIndex]);
		btnElemAndZikir.setText(strElemAndZikir[intIndex]);
		btnAklas.setText(strAklak[intIndex]);
		btnEklas.setText(strEklas[intIndex]);
		btnDawatAndTableg.setText(strDawatAndTableg[intIndex]);
		btnAvoidingTheIrrelevant.setText(strAvoidingTheIrrelevant[intIndex]);
	}
	
	/**
	 * Online, refreshBeforeOpening starts the load task and this returns early, so the screen is
	 * opened from onPostExecute instead. Offline, it opens at once with a fixed quality name and
	 * number "1". The six handlers below follow the same pattern for numbers 2 to 7.
	 */
	public void ShowHadithAboutIman(View view) {
		if (refreshBeforeOpening(1)) return;
		Intent intent = new Intent(this, SixQualitiesActivity.class);
		intent.putExtra(MainActivity.strQUALITY_NAME, "KALIMAH TAIYYIBAH");
		intent.putExtra(strSifatNo, "1");
		intent.putExtra("HadithText", ""+intIndex);
		startActivity(intent);

	}
	 
	public void ShowHadithAboutSalat(View view) {
		if (refreshBeforeOpening(2)) return;
		Intent intent = new Intent(this, SixQualitiesActivity.class);
		intent.putExtra(MainActivity.strQUALITY_NAME, "SALAH");
		intent.putExtra(strSifatNo, "2");
		intent.putExtra("HadithText", ""+intIndex);
		startActivity(intent);
	}
	
	public void ShowHadithAboutElemAndZikir(View view) {
		if (refreshBeforeOpening(3)) return;
		Intent intent = new Intent(this, SixQualitiesActivity.class);
		intent.putExtra(MainActivity.strQUALITY_NAME, "'ILM AND DHIKR");
		intent.putExtra(strSifatNo, "3");
		intent.putExtra("HadithText", ""+intIndex);
		startActivity(intent);
	}
	
	public void ShowHadithAboutAklak(View view) {
		if (refreshBeforeOpening(4)) return;
		Intent intent = new Intent(this, SixQualitiesActivity.class);
		intent.putExtra(MainActivity.strQUALITY_NAME, "IKRAM-UL-MUSLIMIN");
		intent.putExtra(strSifatNo, "4");
		intent.putExtra("HadithText", ""+intIndex);
		startActivity(intent);
	}
	
	public void ShowHadithAboutEklas(View view) {
		if (refreshBeforeOpening(5)) return;
		Intent intent = new Intent(this, SixQualitiesActivity.class);
		intent.putExtra(MainActivity.strQUALITY_NAME, "IKLAS");
		intent.putExtra(strSifatNo, "5");
		intent.putExtra("HadithText", ""+intIndex);
		startActivity(intent);
	}
	public void ShowHadithAboutDawatAndTablik(View view) {
		if (refreshBeforeOpening(6)) return;
		Intent intent = new Intent(this, SixQualitiesActivity.class);
		intent.putExtra(MainActivity.strQUALITY_NAME, "DA'WAT AND TABLIGH");
		intent.putExtra(strSifatNo, "6");
		intent.putExtra("HadithText", ""+intIndex);
		startActivity(intent);
	}
	
	public void ShowHadithAboutAvoidingTheIrrelevant(View view) {
		if (refreshBeforeOpening(7)) return;
		Intent intent = new Intent(this, SixQualitiesActivity.class);
		intent.putExtra(MainActivity.strQUALITY_NAME, "AVOIDING THE IRRELEVANT");
		intent.putExtra(strSifatNo, "7");
		intent.putExtra("HadithText", ""+intIndex);
		startActivity(intent);
	}
	
	/**
	 * While the network is up, refreshes the quality from the hadith server before opening it.
	 */
	private boolean refreshBeforeOpening(int intSifat) {
		// Offline it returns false, so the caller opens the quality screen straight away without a
		// refresh.
		if (!isNetworkAvailable())
			return false;
		// Stored before the task starts because doInBackground reads the string and onPostExecute
		// reads the int.
		strSifatNumber = "" + intSifat;
		intIndexSifatNumber = intSifat;
		new LoadHadithIntoDatabase(databaseHandler, this).execute();
		return true;
	}
	
	/**
	 * Back starts the home screen, then passes the key on to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // back key returns to the home screen
		 if (keyCode == KeyEvent.KEYCODE_BACK ){
			 Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
				startActivity(intent);
		 }

	        return super.onKeyDown(keyCode, event);    
	 }
	
	@SuppressLint("NewApi")
	private void setupActionBar() {
		ActionBar actionBar = getActionBar();

		ColorDrawable colorDrawable = new ColorDrawable();
		// Opaque grey: the alpha byte is ff.
		colorDrawable.setColor(0xffcbc6c6);

		actionBar.setBackgroundDrawable( colorDrawable );
		
		actionBar.setDisplayShowTitleEnabled(false);
		
		// Hides the normal title and shows a custom view that fills the bar's width, with the
		// three icons looked up below.
		ViewGroup v = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.mainactionbar, null);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setCustomView(v, new ActionBar.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER_VERTICAL | Gravity.RIGHT
				));

		ImageView ourproduct = (ImageView)findViewById(R.id.ourproducts);
		ImageView email = (ImageView)findViewById(R.id.email);
		ImageView feedback = (ImageView)findViewById(R.id.feedback);

		// Each listener returns true, so every touch event is consumed; clickableEffect acts only
		// when the touch is released.
		ourproduct.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				clickableEffect(v, event);
				return true;
			}
		});
		feedback.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				clickableEffect(v, event);
				return true;
			}
		});
		email.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				clickableEffect(v, event);
				return true;
			}
		});
		
		
	}
	
	/**
	 * Runs only on ACTION_UP, so one tap starts one activity, and the view id chooses the screen
	 * to open.
	 */
	protected void clickableEffect(View v, MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_UP) return;
		if (v.getId() == R.id.ourproducts) {
			Intent intent = new Intent(getApplicationContext(), OurProduct.class);
			startActivity(intent);
		}else if (v.getId() == R.id.email) {
			Intent intent = new Intent(getApplicationContext(), HadithSubmission.class);
			startActivity(intent);
			
		}else if (v.getId() == R.id.feedback) {
			Intent intent = new Intent(getApplicationContext(), Feedback.class);
			startActivity(intent);
			
		}
		
	}

	/**
	 * Loads server hadith for the quality in strSifatNumber into the database. The order is
	 * onPreExecute (show dialog), then doInBackground (fetch and store), then onPostExecute
	 * (dismiss and open the screen).
	 */
	class  LoadHadithIntoDatabase extends AsyncTask<Void, Void, Void>{
		ProgressDialog progressDialog;
		DatabaseHandler database;
		LoadHadithIntoDatabase (DatabaseHandler Dtbase ,Context  context){
			database = Dtbase;
				progressDialog = new ProgressDialog(context);
				arrayListHadith = new ArrayList<AHadith>();
				Log.d("Enter", "load database");
		}
		@Override
		protected Void doInBackground(Void... params) {
				Log.d("isNetworkAvailable", "Network");
				Log.d("Server", ""+JSONParser.strServerLocation);
				// The latest stored update time for this quality is sent to the server after
				// getTimeStampFormat removes its fraction.
				timestamp = database.getLatestUpdateTime(Integer.valueOf(strSifatNumber));
				jsonParcer = new JSONParser();
				arrayListHadith = jsonParcer.fetchHadithFormOnlineServer(strSifatNumber, getTimeStampFormat(timestamp.toString()));
				// drop rows that are about to be replaced by the fetched ones
				for (AHadith i : arrayListHadith) {
					if (database.isAlreadyParticularRowExist(i.getSifat_no(), i.getOverAllHadith_serial_no())) {
						Log.d("Row of Image", ""+i.getOverAllHadith_serial_no());
						database.deleteToDo(i.getSifat_no(), i.getOverAllHadith_serial_no());
					}
				}				
				intCount = database.insetHadithIntoDatabase(arrayListHadith.iterator());
				Log.d("Hadith modified", ""+intCount);
			
			return null;
		}
		// strips the fractional seconds part from a timestamp string
		String getTimeStampFormat(String time){
			String strNewString = "";
			int length = time.length();
			for (int i = 0; i < length; i++) {
				if (time.charAt(i) != '.') {
					strNewString += time.charAt(i);
				}else {
					i++;
					while((i < length)&& (time.charAt(i) >= '0')&&(time.charAt(i) <= '9')){
						
						i++;
					}i--;
				}
				
			}
			return strNewString;
		}
		@Override
		protected void onPostExecute(Void result) {
		pDialog.dismiss();
		Intent intent = new Intent(MainActivity.this, SixQualitiesActivity.class);
		// Quality numbers 1 to 7 map to strSifat entries 0 to 6, so the name here comes from
		// resources rather than from the fixed text used offline.
		intent.putExtra(MainActivity.strQUALITY_NAME,strSifat[intIndexSifatNumber-1]);
		intent.putExtra(strSifatNo, ""+intIndexSifatNumber);
		intent.putExtra("HadithText", ""+intIndex);
		startActivity(intent);
		}
		
		@Override
		protected void onPreExecute() {
			// Shows the dialog through onCreateDialog so that pDialog is set before onPostExecute
			// dismisses it.
			onCreateDialog(intProgressType);
		}
		
	}
	
}
