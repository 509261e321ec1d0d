/*
 * Shows one Ayat or Hadith at a time for a chosen quality (sifat), in one of three language modes,
 * and plays, downloads and steps through the matching MP3 audio. onCreate reads the quality name,
 * sifat number and language index from the launching intent and restores the last position saved
 * for that quality. It then calls GetHadith and UpdateHadithNo, the same pair that the next,
 * previous, jump, auto-scroll and online-refresh paths all end with. Audio lives under external
 * storage and is fetched over HTTP by AsyncTasks; these share the pDialog progress dialog, the
 * single mdpHadith player and the isPlayMode/intPauseLocation pause state. Repeat and auto-scroll
 * are mutually exclusive toggles, and with auto-scroll on, a finished track calls
 * ShowForScrollViewNextHadith, which loads and plays the next entry.
 */
package com.teldarix.sixqualities2;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.teldarix.sixqualities2.database.AHadith;
import com.teldarix.sixqualities2.database.DatabaseHandler;
import com.teldarix.sixqualities2.database.JSONParser;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Keeps all screen, playback and download state in fields. The static ones outlive a single
 * instance, so onCreate resets intHadithNumber and intHadithSerialNumber before restoring the
 * saved position from preferences.
 */
public class SixQualitiesActivity extends Activity {

	/**
	 * strSdCardPATH is set by the two download methods to the target file. strFilePath is the path
	 * playback reads; it is set by playAudio, playScrollMethod and ShowForScrollViewNextHadith,
	 * and the download tasks' onPostExecute reuse it.
	 */
	String strSdCardPATH, strFilePath;
	private Menu mnuMenu;
	public static String imanhadith = "";
	Timestamp time;
	
	/**
	 * Language index 0, 1 or 2, parsed from the "HadithText" extra. It picks which text views are
	 * filled, how the counter is written and which audio folder playAudio uses; playAudio plays
	 * nothing for 2.
	 */
	int intIndexLanguageType;
	String passHadithText;
	int intFontValue;
	
	/**
	 * Number of the current entry within its own type, taken from column 6 of vHadith. It names
	 * the audio files: sifat 3, number 7 and type Q give "3.7Q.mp3".
	 */
	public static int intHadithNumber=1;
	public static String strQualityName,FontSize;
	/**
	 * "Q" or "H" for the current entry. GetHadith stores it per quality under the key quality name
	 * + "Type", and onCreate reads it back from there.
	 */
	public static String strHadithType="Q";
	/**
	 * 1-based position across all entries of the sifat, bounded above by intTotalHadithSerialNo.
	 * GetHadith saves it under the quality name as key.
	 */
	public static int intHadithSerialNumber= 1;
	public String strSifatNumber;
	/**
	 * timestamp holds the stored update time of the entry ShowNextHadith is about to show, and
	 * DownloadData sends it to the server. intCount receives the number of rows DownloadData
	 * inserted.
	 */
	Timestamp timestamp;int intCount;
	JSONParser jsonParcer ;ArrayList<AHadith> arrayListHadith;
		Typeface tf;
	private ProgressDialog pDialog;
	 DatabaseHandler databaseHandler;
	/**
	 * Row of the current entry from getHadith. By use, index 0 is shown as English text, 1 as
	 * Bangla text, 2 as the section, 4 as Arabic, 5 is the type and 6 the number within the type.
	 */
	public Vector<String> vHadith = null;
	public int intOverSerialNumber=-1;
	
	/**
	 * Count of all entries of the sifat, used as the upper bound for intHadithSerialNumber in
	 * navigation and the jump dialog.
	 */
	public int intTotalHadithSerialNo=0;
	/**
	 * Count of entries of the current type only. UpdateHadithNo recomputes it and shows it as the
	 * "of N" part of the counter.
	 */
	public int intTotalHadithNo = 0;
	
	TextView tvEnglishHadith,tvBanglaHadith,tvHadithSection,tvHadithNumber,tvArabicHadith,tvQualityName;
	ProgressBar prgDownloadAudio;
	
	/**
	 * Resource string arrays. The quality arrays are indexed by language type, so entry [1] or [2]
	 * replaces the English quality name in onCreate, and strConvertEnglishTextToBangla supplies
	 * the pieces of the Bengali counter.
	 */
	public  String[] strConvertEnglishTextToBangla,strIman,strSalat,strElemAndZikir,strAklak,strEklas,strDawatAndTablig,strAvoidingTheIrrelevant;
	
	/**
	 * Id that every download task passes straight to onCreateDialog to build the progress dialog.
	 */
	public static final int intProgressType = 0;
	ArrayList<AHadith> listOfHadith=new ArrayList<AHadith>();
	public String strHadithsection,strAudioFileName,strAudioHadith;
	 /**
	  * mdpHadith is the one player for the selected entry's audio, shared by the play, pause,
	  * navigation and download paths. mdpArabic plays the Arabic recitation when the Arabic text
	  * is tapped.
	  */
	 MediaPlayer mdpHadith,mdpArabic;
	 String strArabic;
	 /**
	  * Repeat and auto-scroll are kept mutually exclusive by repeatAudio and autoScroll. Repeat
	  * sets looping on a new player only while auto-scroll is off.
	  */
	 public boolean isRepeat = false;
	 /**
	  * When false, a completion in playAudio's listener leaves the play icon alone.
	  * ShowForScrollViewNextHadith clears it, and playAudio and that method's own completion set
	  * it again.
	  */
	 public boolean isMenuItemChange = true;
	 /**
	  * True while nothing plays, so the next play press starts audio; false while audio plays, so
	  * the next press pauses it. Completion handlers and navigation set it back to true.
	  */
	 public boolean isPlayMode=true;
	 
	 public boolean isAutoScrollOnOrOff =false;
	 MenuItem mitmRepeat,mitmAutoScroll;
	 
	 /**
	  * Set true by a failed download so the next progress dialog says the file does not exist.
	  * onCreate, navigation and a successful jump reset it to false.
	  */
	 private boolean isDownloadDialogBox = false;
	 public boolean isDownLoadInProgress;
	 
	/**
	 * Playback position in milliseconds, saved on pause and passed to seekTo on the next start;
	 * completion and navigation reset it to 0. The two URLs are the server folders that the audio
	 * file names are appended to.
	 */
	public int intPauseLocation = 0;private static String strFileUrl = "http://www.hadith-audio.example/app/webroot/audioHadith/";
	private static String strArabicFileUrl = "http://www.hadith-audio.example/app/webroot/audioHadith/arabicHadith/";
	 public OutputStream outputDownloadFile;
	 private Button btnShareInWeb;
	 MenuItem mitmPlay;
	 
	 int intHadithIndex;
	 Button btnfontIncrease,btnfontDecrease;
	 public int intFontNumber =15;
	 String strArabicFilePath;
	 File fileArabic,fileArabicAudio;
	 File fileAudioHadith;
	/** Called when the activity is first created. */
@SuppressLint("ShowToast")
@Override
public void onCreate(Bundle savedInstanceState) {
	// The layout must be set before any findViewById below.
	super.onCreate(savedInstanceState);
	setContentView(R.layout.six_qualities_activity_main);

	Intent passIntent = getIntent();
	// The quality name also serves as the preferences key for the saved position, so each quality
	// resumes where it was left.
	strQualityName = passIntent.getStringExtra(MainActivity.strQUALITY_NAME);
	strSifatNumber = passIntent.getStringExtra(MainActivity.strSifatNo);
	//Setting Serial Hadith number for each Qualities index...
	  passHadithText = getIntent().getStringExtra("HadithText");
	// The statics are reset first so that a value left by an earlier instance is not carried over
	// when this quality has no saved preference.
	intHadithNumber = 1;
	intHadithSerialNumber = 1;
	SharedPreferences sharedPref = getPreferences( Context.MODE_PRIVATE);
	SharedPreferences fontNumber = getPreferences(Context.MODE_PRIVATE);
	fontNumber.getInt(FontSize, 14);
	// On first use of a quality the position falls back to serial 1 and type "Q".
	intHadithSerialNumber = sharedPref.getInt(strQualityName, 1);
	strHadithType = sharedPref.getString(strQualityName + "Type", "Q");

	  // The "HadithText" extra must be a decimal digit string, since parseInt throws on anything
	  // else.
	  intIndexLanguageType =Integer.parseInt(passHadithText);
	  
	  intFontValue = getPreferenceValueInt("prefernceValue", 14);
	
	// One handler serves every database read and write in this activity, including the merges that
	// DownloadData performs.
	databaseHandler = new DatabaseHandler(getApplicationContext());
	 databaseHandler.getAllHadith();
	 
     Resources res = getResources();
	    strConvertEnglishTextToBangla = res.getStringArray(R.array.lanuagetypebangla);
	    strIman = res.getStringArray(R.array.iman);
	    strSalat = res.getStringArray(R.array.salat);
	    strElemAndZikir= res.getStringArray(R.array.elemandzikir);
	    strAklak= res.getStringArray(R.array.aklak);
	    strEklas= res.getStringArray(R.array.eklas);
	    strDawatAndTablig= res.getStringArray(R.array.dawatandtablik);
	    strAvoidingTheIrrelevant= res.getStringArray(R.array.avoidingtheirrelevant);
	    
	    // Installs the custom action bar whose icons drive jump, share, search, help, font size,
	    // home and exit.
	    setupActionBar();
	    isDownloadDialogBox =false;
	    tvEnglishHadith= (TextView) findViewById(R.id.tvEnglishHadith);
	    tvBanglaHadith = (TextView) findViewById(R.id.tvBanglaHadith);
	    tvHadithSection= (TextView) findViewById(R.id.tvQualitiesSection);
	    tvHadithNumber = (TextView) findViewById(R.id.tvHadithNumberSearch);
	    tvArabicHadith = (TextView) findViewById(R.id.tvArabicHadith);
	    tvQualityName= (TextView) findViewById(R.id.tvQualityName);
	    
	    // The Arabic text is drawn with a font loaded from the app's assets.
	    tvArabicHadith.setTypeface(Typeface.createFromAsset(
				getApplicationContext().getAssets(), "LateefRegOT.ttf"));
	    
	    prgDownloadAudio= (ProgressBar) findViewById(R.id.prgDownloadAudio);
	    // Download progress is shown in pDialog, so this bar starts hidden.
	    prgDownloadAudio.setVisibility(View.GONE);
	    SharedPreferences textSavedSize = getPreferences(Context.MODE_PRIVATE);
		// The key "fontsizenumber" with default 14 is shared with fontPlusText and fontMinusText.
		int fontvalue= textSavedSize.getInt("fontsizenumber", 14);
		tvEnglishHadith.setTextSize(fontvalue);
	     
	    // Language 0 shows the name as passed. Languages 1 and 2 swap each known English quality
	    // name for the matching entry of its resource array, and a name matching none of them is
	    // shown unchanged.
	    if(intIndexLanguageType==0)
		{
			tvQualityName.setText(strQualityName);
		}
	     else if(intIndexLanguageType==1)
	     {
	    	 tvQualityName.setText(strQualityName.replace("KALIMAH TAIYYIBAH",strIman[1]).replace("SALAT",strSalat[1])
	    			 .replace("'ILM AND DHIKR",strElemAndZikir[1]).replace("IKRAM-UL-MUSLIM",strAklak[1])
	    			 .replace("IKHLAS",strEklas[1]).replace("DA'WAT AND TABLIGH",strDawatAndTablig[1]).replace
	    			 ("AVOIDING THE IRRELEVANT",strAvoidingTheIrrelevant[1]));
	     }
	     else if(intIndexLanguageType==2)
	     {
	    	 tvQualityName.setText(strQualityName.replace("KALIMAH TAIYYIBAH",strIman[2]).replace("SALAT",strSalat[2])
	    			 .replace("'ILM AND DHIKR",strElemAndZikir[2]).replace("IKRAM-UL-MUSLIM",strAklak[2])
	    			 .replace("IKHLAS",strEklas[2]).replace("DA'WAT AND TABLIGH",strDawatAndTablig[2]).replace
	    			 ("AVOIDING THE IRRELEVANT",strAvoidingTheIrrelevant[2]));
	     }

		// Both totals must be known before GetHadith, which checks the serial against
		// intTotalHadithSerialNo.
		intTotalHadithNo = databaseHandler.getTotalHadithNumberBySifatAndType(
				Integer.parseInt(strSifatNumber), strHadithType);
		intTotalHadithSerialNo = databaseHandler.getTotalHadithOfEachSifat(Integer.valueOf(strSifatNumber));
		Log.d("TotalSerialHadith NUmber",""+intTotalHadithSerialNo);
		// GetHadith sets intHadithNumber and strHadithType, which UpdateHadithNo reads, so this
		// order matters.
		GetHadith();
		UpdateHadithNo();
		// This method for  accessing Arabic audio file....
		tvArabicHadith.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.d(" Arabic Audio",""+strArabicFilePath); 
				
				// Arabic audio needs mounted external storage; without it only the dialog at the
				// end of this handler is shown.
				Boolean isSDPresent =Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
				if(isSDPresent)
				{
					// The sifat number goes through Integer.valueOf, so "03" becomes "3". Type Q
					// adds a "Q" before the extension, so sifat 3, number 7 gives "3.7Q.mp3" and
					// type H gives "3.7.mp3".
					if (strHadithType.equalsIgnoreCase("Q")) {
						strArabic = Integer.valueOf(strSifatNumber) + "."
								+ intHadithNumber + "Q" + ".mp3";
					}
					else
					{
						strArabic = Integer.valueOf(strSifatNumber) + "."
								+ intHadithNumber + ".mp3";
					}
					strArabicFilePath= Environment.getExternalStorageDirectory()+"/Arabic/Audio/"+strArabic;
					// A local copy plays at once. Each tap creates a new player that releases
					// itself on completion.
					if(isInSdCardOfAudioFile(strArabic))
					{
						mdpArabic =  new MediaPlayer();
						
						try {
							mdpArabic.setDataSource(strArabicFilePath);
							mdpArabic.prepare();
							mdpArabic.start();
							mdpArabic.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								
								@Override
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
							
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (SecurityException e) {
							e.printStackTrace();
						} catch (IllegalStateException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					else
					{
						// Without a local copy, a HEAD request checks the server before a download
						// is offered, so a file the server lacks gets showMessage instead of a
						// download that would fail.
						if(isNetworkAvailable())
						{
						   String URLName=strArabicFileUrl+strArabic;
                         // isFileExistsInServer waits for the HEAD response, so the dialog only
                         // appears after the server has answered.
                         if(isFileExistsInServer(URLName))
						{
				         AlertDialog.Builder builder = new AlertDialog.Builder(SixQualitiesActivity.this);
							builder.setTitle("Download");
							builder.setMessage("An audio file needs to be download\nThe operator may charge for this,"
									+ "Do you want to continue?").setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											// The task downloads into /Arabic/Audio/ and plays the
											// file when it finishes.
											DownloadArabicAudioFileFromURL download = new DownloadArabicAudioFileFromURL(
													strArabicFileUrl + strArabic);
											download.execute();
										}
									}).setNegativeButton("No",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											dialog.dismiss();
										}
									});
							builder.create();
							builder.show();
							return;
						    }
						else
						{
						  showMessage();
						  return;
						}
							
						}
					
					else
					{
						// Reached when no connected network is available.
						AlertDialog.Builder b = new AlertDialog.Builder(SixQualitiesActivity.this);
						b.setTitle("Network");
						b.setMessage("Sorry ! Network is not available.");
						b.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								});
						b.create();
						b.show();
						return;

					
					}
					}
				}
				else

				{
					// Reached when external storage is not mounted.
					AlertDialog.Builder b = new AlertDialog.Builder(SixQualitiesActivity.this);
					b.setMessage("Sorry! Audio can not be played without SD Card.");
					b.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							});
					b.create();
					b.show();

				}
			}
		});	
		 

}

	  /**
	   * Tells the user that the server has no such audio. The two-argument overload of showMessage
	   * instead reopens the jump dialog.
	   */
	  private void showMessage() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("Download");
		alertDialog.setMessage("The audio does not exist!");
		alertDialog.setPositiveButton("OK",
		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				return;
				}
			 });
		alertDialog.create();
		alertDialog.show();
		return;
				}

	/**
	 * Builds the local Arabic audio path for the given name, stores it in strArabicFilePath and
	 * fileArabicAudio as a side effect, and returns whether that file exists.
	 */
	protected boolean isInSdCardOfAudioFile(String strArabicAudioFile) {
		
		 strArabicFilePath = Environment.getExternalStorageDirectory()+"/Arabic/Audio/"+strArabicAudioFile;
		 fileArabicAudio = new File(strArabicFilePath);
		 return fileArabicAudio.exists();
	}

	//This method for Sharing Hadith in web....
	private void shareHadith() {   
		   // The shared text is the Arabic (index 4), then English (0) and Bangla (1), each
		   // quoted. It relies on vHadith, which onCreate loads through GetHadith.
		   Intent itnSendEmailIntent = new Intent(Intent.ACTION_SEND); 
		     itnSendEmailIntent.setType("text/plain");
		      String shareBody= vHadith.get(4)+"\n"+"\""+vHadith.get(0)+"\"" +"\n"+"\""+vHadith.get(1)+"\"";
		    String strType;
		    // The subject and intro say "Ayat" for type Q and "Hadith" otherwise.
		    if(strHadithType.equalsIgnoreCase("Q")){strType="Ayat";}else{strType="Hadith";}
		     itnSendEmailIntent.putExtra(Intent.EXTRA_SUBJECT,strType+" shared from Six Qualities, Android Application developed by Example Studio");
		    itnSendEmailIntent.putExtra(Intent.EXTRA_TEXT, "I was using Six Qualities, an Android application developed by Example Studio."
		    		+ " I came  across this "+strType+" and thought it will be interesting to you also:"+"\n"+shareBody);
		    // The chooser lets the user pick any app that accepts plain text.
		    startActivity(Intent.createChooser(itnSendEmailIntent, "Share Via"));
		}
     
	//For only mediaplayer for music...
	public void playAudio(final MenuItem mitmplay) 
	{
			// Toggle for the play menu item: the first press starts or resumes and the next one
			// pauses. A missing file offers a download, and without external storage only a dialog
			// is shown.
			Boolean isSDPresent =Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
			if(isSDPresent)
			{
			// Same naming as the Arabic audio, but the sifat number is used as given, so sifat
			// "3", number 7, type Q gives "3.7Q.mp3".
			if(strHadithType.equalsIgnoreCase("Q"))
			{
				strAudioFileName = strSifatNumber+"."+intHadithNumber+"Q"+".mp3";
			}
			else
			{
				strAudioFileName = strSifatNumber+"."+intHadithNumber+".mp3";
			}
			
			// No audio is played for language type 2
			if(intIndexLanguageType!=2)
			{
			// Language 0 reads from /SixQualities/Audio/, and language 1 from its bangla
			// subfolder.
			if(intIndexLanguageType==0)
			{
				strFilePath = Environment.getExternalStorageDirectory()+"/SixQualities/Audio/"+strAudioFileName;
			}
			else
			{
				strFilePath = Environment.getExternalStorageDirectory()+"/SixQualities/Audio/bangla/"+strAudioFileName;
			}
			 fileAudioHadith = new File(strFilePath);
			if(fileAudioHadith.exists())
			{
				// isPlayMode decides between starting and pausing.
				if(isPlayMode)
				{
					isPlayMode = false;
					try 
					{
						Toast.makeText(SixQualitiesActivity.this, "Audio Starting", Toast.LENGTH_SHORT).show();
						// the player a pause stopped is let go before its successor takes over
						if (mdpHadith != null) mdpHadith.release();
						mdpHadith = new MediaPlayer();
						mdpHadith.setDataSource(strFilePath);
						mdpHadith.prepare();
						// Resumes at the saved position; after completion or navigation the value
						// is 0, so playback starts from the beginning.
						mdpHadith.seekTo(intPauseLocation);
						mdpHadith.start();
						// Marks that a completion of this player may reset the play icon.
						isMenuItemChange = true;
						// Looping is set only while repeat is on and auto-scroll is off.
						if(isAutoScrollOnOrOff==false)
						{
						if (isRepeat == true) {
							try {

								mdpHadith.setLooping(true);
							} catch (Exception e) {
							}
						} 
						}
						
					// On completion the player is stopped and released, the saved position cleared
					// and play mode re-armed. With auto-scroll on and repeat off it chains to
					// ShowForScrollViewNextHadith, which loads and plays the next entry.
					mdpHadith.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
					{
						
						@Override
						public void onCompletion(MediaPlayer mp) 
						{
							if(isAutoScrollOnOrOff==false)
							{
							if(isRepeat==true)
							{
								try 
								{
									mdpHadith.setLooping(true);	
								} 
								catch (Exception e) 
								{

								}
							}
							}
							mp.stop();
							mp.release();
							intPauseLocation = 0;
							isPlayMode = true;
							if(isAutoScrollOnOrOff==true && isRepeat==false)
							{
								ShowForScrollViewNextHadith();
							}
							if(isMenuItemChange)
							{
								mitmplay.setIcon(R.drawable.play);
							}
						}
					});
					// Set after start, so an IOException from setDataSource or prepare skips it.
					mitmplay.setIcon(R.drawable.pause);
					
				}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					
					// Pause is a stop plus a saved position. A stopped MediaPlayer must be
					// prepared again before it can start, which is why the start branch builds a
					// fresh player and seeks.
					isPlayMode = true;
					intPauseLocation = mdpHadith.getCurrentPosition();			
					mdpHadith.stop();
					mitmplay.setIcon(R.drawable.play);
				}
			}
			else
			{
				
				// No local file, so the user is asked before a download because it may cost mobile
				// data.
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
				alertDialog.setTitle("Download");
				alertDialog.setMessage("An audio file need to be download\nThe operator may charge for this,Do you want to continue?");
				alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				downloadMethod(mitmplay);
				}
				});
				alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				}
				});
				alertDialog.create();
				alertDialog.show();

			}
			}
			
	}

else

{
	// Reached when external storage is not mounted.
	AlertDialog.Builder b = new AlertDialog.Builder(this);
	b.setMessage("Sorry! Audio can not be played without SD Card.");
	b.setPositiveButton("Ok",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int which) {
					dialog.cancel();
				}
			});
	b.create();
	b.show();

}
	
			
 }
	
	
	/**
	 * Starts DownloadFileFromURL for the current strAudioFileName when online, passing the menu
	 * item so the task can switch its icon once playback begins; offline it shows a dialog. The
	 * download target folder is /SixQualities/Audio/.
	 */
	public void downloadMethod(MenuItem playIcon)
	{

		strSdCardPATH = Environment.getExternalStorageDirectory()
			+ "/SixQualities/Audio/" + strAudioFileName;
		// fileAudioHadith now names the download target.
		fileAudioHadith = new File(strSdCardPATH);
		if(isNetworkAvailable())
		{
			
			DownloadFileFromURL download = new DownloadFileFromURL(playIcon);
			// The full URL is the server audio folder plus the same file name used locally.
			download.execute(strFileUrl + strAudioFileName);
		}
 
		else
		{
			AlertDialog.Builder b = new AlertDialog.Builder(SixQualitiesActivity.this);
			b.setTitle("No Internet!");
			b.setMessage("Sorry! Internet is not available.Please check your connection");
			 		b.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.cancel();
						}
					});
		    b.create();
		    b.show();
		}
	}
	
	
	
	/**
	 * Same as downloadMethod, but it runs DownloadFileFromURLAuto, which needs no menu item; the
	 * auto-scroll path calls it from its download prompt.
	 */
	public void downloadMethodAuto()
	{

		strSdCardPATH = Environment.getExternalStorageDirectory()
			+ "/SixQualities/Audio/" + strAudioFileName;
		fileAudioHadith = new File(strSdCardPATH);
		if(isNetworkAvailable())
		{
			
			DownloadFileFromURLAuto download = new DownloadFileFromURLAuto();
			download.execute(strFileUrl + strAudioFileName);
		}
 
		else
		{
			AlertDialog.Builder b = new AlertDialog.Builder(SixQualitiesActivity.this);
			b.setTitle("No Internet!");
			b.setMessage("Sorry! Internet is not available.Please check your connection");
			 		b.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.cancel();
						}
					});
		    b.create();
		    b.show();
		}
	}
	 // These MEthod for downloading audio hadith.......

		class DownloadFileFromURL extends AsyncTask<String, String, MenuItem> 
		    {
		    	/**
		    	 * Menu item whose icon switches to pause when playback starts and back to play on
		    	 * completion.
		    	 */
		    	MenuItem playicon;
		    	DownloadFileFromURL(MenuItem playIcon)
				{
					playicon =playIcon;
				}
		        /**
		         * Before starting background thread
		         * Show Progress Bar Dialog
		         * */
		        @Override
		        protected void onPreExecute() {
		            super.onPreExecute();
		            // onCreateDialog is called directly rather than through showDialog, so each
		            // call builds and shows a new ProgressDialog and stores it in pDialog for
		            // doInBackground and onProgressUpdate.
		            onCreateDialog(intProgressType);
		  
		        }

		        @SuppressLint("SdCardPath")
				@Override
		        protected MenuItem  doInBackground(String... f_url) {
		        	
		            int count;
		            try {
		                // f_url[0] is the full file URL built by downloadMethod.
		                URL url = new URL(f_url[0]);
		                URLConnection conection = url.openConnection();
		                conection.connect();
		                // this will be useful so that you can show a tipical 0-100%
		                // progress bar
		                int lenghtOfFile = conection.getContentLength();
		  
		              
		                // Creates the audio folder when missing; if it already exists mkdirs
		                // returns false, and the result is not checked.
		                String PATH = Environment.getExternalStorageDirectory()+"/SixQualities/Audio/";
		                File filecheck= new File(PATH);
		                filecheck.mkdirs();
		               
		                
		                // download the file
		                InputStream input = new BufferedInputStream(url.openStream(), 8192);
		                // Output stream
		                OutputStream output = new FileOutputStream(PATH+strAudioFileName);
		               
		                // Copies in 1 KB chunks from an input stream buffered at 8 KB.
		                byte data[] = new byte[1024];
		  
		                long total = 0;
		  
		                while ((count = input.read(data)) != -1) {
		                    // The percentage is total*100/length in long arithmetic, so 2048 of
		                    // 8192 bytes gives 25. A content length of 0 throws
		                    // ArithmeticException, which the catch below handles like any other
		                    // failure.
		                    total += count;
		                    // publishing the progress....
		                    // After this onProgressUpdate will be called
		                    publishProgress(""+(int)((total*100)/lenghtOfFile));
		                   
		                    // writing data to file
		                    output.write(data, 0, count);
		                }
		                 
		                // flushing output
		                output.flush();
		                 
		                // closing streams
		                output.close();
		                input.close();
		                
		            } catch (Exception e) {
		            	
		            	// Any failure sets isDownloadDialogBox, so the next progress dialog opened
		            	// says the file does not exist.
		            	isDownloadDialogBox = true;
		            	// a partly written file would pass the existence checks and never play
		            	new File(Environment.getExternalStorageDirectory()+"/SixQualities/Audio/"+strAudioFileName).delete();
		                Log.e("Error for downloading: ", e.getMessage());
		            }
		            // Reached on success and failure alike, so the dialog is always dismissed and
		            // isDownLoadInProgress cleared.
		            pDialog.dismiss();
		            isDownLoadInProgress = false;
		            // Returns null; onPostExecute uses the playicon field, not its argument.
		            return null;
		        }
		        
		        /**
		         * Updating progress bar
		         * */
		        protected void onProgressUpdate(String... progress) {
		            // setting progress percentage....
		           
		            pDialog.setProgress(Integer.parseInt(progress[0]));
		       }

		        /**
		         * After completing background task
		         * start playing the downloaded file **/
		        @Override
		        protected void onPostExecute(MenuItem item) {
		        	
		        	// Plays the file at strFilePath if nothing is playing. The completion listener
		        	// matches playAudio's but always resets the icon.
		        	Log.d("TAG", "In postExecute");
		        
		        	
					if(isPlayMode)
					{
						try 
						{
							isPlayMode = false;
							mdpHadith = new MediaPlayer();
							mdpHadith.setDataSource(strFilePath);
							mdpHadith.prepare();
							mdpHadith.start();
							// Same looping rule as playAudio: repeat only counts while auto-scroll
							// is off.
							if(isAutoScrollOnOrOff==false)
							{
							if(isRepeat==true)
							{
								
								try {mdpHadith.setLooping(true);} catch (Exception e) {}
							}
							}
							
						mdpHadith.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
						{
													
							@Override
							public void onCompletion(MediaPlayer mp) 
							{
								if(isAutoScrollOnOrOff==false)
								{
								if(isRepeat==true)
								{
									try
									{
										
										mdpHadith.setLooping(true);
									}
									catch (Exception e) {}

								}
								}
								mp.stop();
								mp.release();
								isPlayMode = true;
								intPauseLocation = 0;
								// Auto-scroll without repeat moves on to the next entry after this
								// download's playback ends.
								if(isAutoScrollOnOrOff==true && isRepeat==false)
								{
								ShowForScrollViewNextHadith();
								}
								playicon.setIcon(R.drawable.play);
							}
						});
						
						// Set after start, so a failed prepare skips it.
						playicon.setIcon(R.drawable.pause);
					
				}
					catch (IOException e)
					{
							e.printStackTrace();
					}
					}
			    }

		
		
		        	
		    }
		
		
		// These MEthod for downloading audio hadith(Auto scrolling)...

		class DownloadFileFromURLAuto extends AsyncTask<String, String, MenuItem> 
		    {
		    	MenuItem playicon;
		    
		        /**
		         * Before starting background thread
		         * Show Progress Bar Dialog
		         * */
		        @Override
		        protected void onPreExecute() {
		            // Same download flow as DownloadFileFromURL; only onPostExecute differs, with
		            // no menu icon to update.
		            super.onPreExecute();
		            onCreateDialog(intProgressType);
		  
		        }

		        @SuppressLint("SdCardPath")
				@Override
		        protected MenuItem  doInBackground(String... f_url) {
		        	
		            int count;
		            try {
		                URL url = new URL(f_url[0]);
		                URLConnection conection = url.openConnection();
		                conection.connect();
		                // this will be useful so that you can show a tipical 0-100%
		                // progress bar
		                int lenghtOfFile = conection.getContentLength();
		  
		              
		                String PATH = Environment.getExternalStorageDirectory()+"/SixQualities/Audio/";
		                File filecheck= new File(PATH);
		                filecheck.mkdirs();
		               
		                // download the file
		                InputStream input = new BufferedInputStream(url.openStream(), 8192);
		                // Output stream
		                OutputStream output = new FileOutputStream(PATH+strAudioFileName);
		               
		                byte data[] = new byte[1024];
		  
		                long total = 0;
		  
		                while ((count = input.read(data)) != -1) {
		                    // Same percentage as the other task: total*100/length, so 512 of 2048
		                    // bytes gives 25.
		                    total += count;
		                    // publishing the progress....
		                    // After this onProgressUpdate will be called
		                    publishProgress(""+(int)((total*100)/lenghtOfFile));
		                   
		                    // writing data to file
		                    output.write(data, 0, count);
		                }
		                 
		                // flushing output
		                output.flush();
		                 
		                // closing streams
		                output.close();
		                input.close();
		                
		            } catch (Exception e) 
		            {
		            	// Failure marks the dialog flag and deletes the partial file, as in
		            	// DownloadFileFromURL.
		            	isDownloadDialogBox = true;
		            	// a partly written file would pass the existence checks and never play
		            	new File(Environment.getExternalStorageDirectory()+"/SixQualities/Audio/"+strAudioFileName).delete();
		                Log.e("Error for downloading: ", e.getMessage());
		            }
		            pDialog.dismiss();
		            isDownLoadInProgress = false;
		            return null;
		        }
		        
		        /**
		         * Updating progress bar
		         * */
		        protected void onProgressUpdate(String... progress) {
		            // setting progress percentage....
		            pDialog.setProgress(Integer.parseInt(progress[0]));
		       }
		                    
		        @Override
		        protected void onPostExecute(MenuItem item) {
		        // Starts playback of strFilePath if idle. On completion, auto-scroll without
		        // repeat calls ShowForScrollViewNextHadith, so a download made during auto-scroll
		        // keeps the chain going.
		        if(isPlayMode)
		        {
		 			try 
					{
						isPlayMode = false;
						mdpHadith = new MediaPlayer();
						mdpHadith.setDataSource(strFilePath);
						mdpHadith.prepare();
						mdpHadith.start();
						if(isAutoScrollOnOrOff==false)
						{
						if(isRepeat==true)
						{
							
							try {mdpHadith.setLooping(true);} catch (Exception e) {}
						}
						}
						
					mdpHadith.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
					{
												
						@Override
						public void onCompletion(MediaPlayer mp) 
						{
							if(isAutoScrollOnOrOff==false)
							{
							if(isRepeat==true)
							{
								try 
								{
									
									mdpHadith.setLooping(true);	
								} 
								catch (Exception e)
								{

								}
							}
							}
	
							mp.stop();
							mp.release();
							isPlayMode = true;
							intPauseLocation = 0;
							if(isAutoScrollOnOrOff==true && isRepeat==false)
							{
							ShowForScrollViewNextHadith();
							}
						}
					});
				
			}
				catch (IOException e)
				{
						e.printStackTrace();
				}
				}
		        }
		        	
		    }
	
	/**
	 * Handles only intProgressType: each call creates a new horizontal 0–100 ProgressDialog, shows
	 * it and keeps it in pDialog. Any other id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		
		Dialog dialog;
		switch (id) {
		case intProgressType:
			pDialog = new ProgressDialog(this);
			pDialog.setMessage("Downloading file. Please wait...");
			// After a failed download the message is replaced, so the next dialog reads as not
			// found.
			if(isDownloadDialogBox)
			{
		    pDialog.setMessage("Sorry! The file does not exists.");
			}
			pDialog.setIndeterminate(false);
			pDialog.setMax(100);
			pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// Cancelable, so the user can dismiss it while the task keeps running in the
			// background.
			pDialog.setCancelable(true);
			pDialog.show();
			return pDialog;
		
		default:
			dialog = null;
		}
		return dialog;
	
	}
	
	/**
	 * Returns true only for an HTTP 200 answer to a HEAD request made on the calling thread; any
	 * exception gives false. setFollowRedirects is a static switch, so it also turns off redirects
	 * for later HttpURLConnections in the process.
	 */
	public static boolean exists(String URLName) {
		boolean isExist = false;
		try {
			HttpURLConnection.setFollowRedirects(false);
			// note : you may also need
			// HttpURLConnection.setInstanceFollowRedirects(false)
			HttpURLConnection con = (HttpURLConnection) new URL(URLName).openConnection();
			// HEAD asks for headers only, so no body is downloaded.
			con.setRequestMethod("HEAD");
			isExist = (con.getResponseCode() == HttpURLConnection.HTTP_OK);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isExist;
	}
			
	 // Removes the fractional-seconds part following a '.'
	 String getTimeStampFormat(String time)
	    {

	        // Copies every character except a '.' and the digits right after it, so "10:20:30.123"
	        // becomes "10:20:30". A dot with no digits after it is simply dropped.
	        String timeNew="";

	        int length = time.length();

	        for ( int i=0; i < length; i++ )

	        {
	            char c = time.charAt( i );

	            if ( c == '.' )
	            {
	                // Skips the digit run, and i-- undoes the outer loop's i++ so that the first
	                // non-digit after the run is still copied.
	                for (  i++; i < length && time.charAt( i ) >= '0' && time.charAt( i ) <= '9'; i++ )
	                {
	                }
	                i--;
	            }
	            else
	            {
	                timeNew += c;
	            }
	        }

	        return timeNew;

	    }
	
    public void SearchHadithByNo() 
	{
	    	// Number dialog for jumping to a Hadith. Only type H numbers are accepted, from 1 up
	    	// to the Hadith count of the sifat.
	    	AlertDialog.Builder popUpAlert = new AlertDialog.Builder(SixQualitiesActivity.this);
	    	final EditText edtHadithNo = new EditText(SixQualitiesActivity.this);
	    	edtHadithNo.setInputType(InputType.TYPE_CLASS_NUMBER);
	    	final int total=databaseHandler.getTotalHadithNumberBySifat(Integer.parseInt(strSifatNumber),"H");
	    	
	    	 popUpAlert.setTitle("Go to Hadith number "+" (1 to "+total+")");
	    	
	    	popUpAlert.setView(edtHadithNo);
	    	popUpAlert.setPositiveButton("Ok",
			new DialogInterface.OnClickListener(){
	    	@Override
			public void onClick(DialogInterface dialog, int which) {
					// Empty input shows a message whose OK button reopens this dialog.
					if (edtHadithNo.getText().toString().length() == 0) {
						showMessage("Enter a valid number","OK");
					}
			else
			{
				int intEntered = Integer.parseInt(edtHadithNo.getText().toString());
				// Range check against the Hadith count; a number outside 1..total gets the message
				// below.
				if(intEntered > 0 && intEntered <= total)
				{
				isDownloadDialogBox = false;
				// Maps a Hadith number to a serial by counting back from the end of the sifat.
				// With 30 entries in all and 20 Hadith, entering 5 gives 5+30-20 = 15, and
				// entering 20 gives 30.
				intHadithSerialNumber = intEntered + intTotalHadithSerialNo - total;
				// The type is forced to H and its total recomputed before loading.
				strHadithType = "H";
				intTotalHadithNo = databaseHandler.getTotalHadithNumberBySifatAndType(
						Integer.parseInt(strSifatNumber), strHadithType);
				GetHadith();
				UpdateHadithNo();
				}
				else
				{
					showMessage("Enter Hadith Number "+" from " +"1 to "+total+")","OK");
					
				}
			}
				
			}
			});
	    	popUpAlert.setNegativeButton(
				"Cancel",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
    	popUpAlert.create();
	    	popUpAlert.show();
		}
	    
	    /**
	     * Title-only dialog whose button dismisses it and reopens SearchHadithByNo, giving the
	     * user another try.
	     */
	    public void showMessage(String Messg,String OkOrCancel)
	    {    	
	    	AlertDialog.Builder popValidation = new AlertDialog.Builder(SixQualitiesActivity.this);
	    	popValidation.setTitle(Messg);
	    	popValidation.setPositiveButton(OkOrCancel, new DialogInterface.OnClickListener() {
	    		@Override
					public void onClick(DialogInterface dialog, int which) {
					    dialog.dismiss();
					    SearchHadithByNo();
					}
	    	});
	    	popValidation.create();
	    	popValidation.show();
		}
	    
	    /**
	     * Resets the player, clears the saved position and opens MainActivity with the same
	     * quality, sifat and language extras. The try absorbs the exception thrown when no player
	     * exists yet.
	     */
	    public void LoadHome()
		{
	    	try 
			{
	    		mdpHadith.reset();
				intPauseLocation = 0;
			} 
			catch (Exception e) 
			{
			 
			}
			Intent callHome = new Intent(getApplicationContext() , MainActivity.class);
			callHome.putExtra(MainActivity.strQUALITY_NAME,strQualityName);
			callHome.putExtra(MainActivity.strSifatNo, strSifatNumber);
			callHome.putExtra("HadithText", passHadithText);
			startActivity(callHome);
		}
	    
	    /**
	     * True only when an active network exists and reports both available and connected. With
	     * no active network the info is null and the result is false.
	     */
	    private boolean isNetworkAvailable() {
			ConnectivityManager cManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = cManager.getActiveNetworkInfo();
			return netInfo != null && netInfo.isAvailable()
					&& netInfo.isConnected();

		}
	    
	    
		//This Part for DownLoad or next Hadith
		public void ShowNextHadith()
			{
				// Steps forward one serial. Online, it first refreshes that entry from the server
				// through DownloadData, which loads and shows it when done; offline, it loads from
				// the database directly.
				isDownloadDialogBox =false;
			     if(intHadithSerialNumber<intTotalHadithSerialNo)
			     {
			    	 isDownloadDialogBox =false;
			    	 if(isNetworkAvailable())
			    	 {
			    	  ++intHadithSerialNumber;
	                 // The stored update time of the target entry is what DownloadData sends to
	                 // the server.
	                 timestamp = databaseHandler.getLatestUpdateTimeForEachItem(Integer.parseInt(strSifatNumber), intHadithSerialNumber);
					DownloadData downloadData = new DownloadData();
					downloadData.execute();
			    	 }
			    	 else
			    	 {
							++intHadithSerialNumber;
							intTotalHadithNo = databaseHandler.getTotalHadithNumberBySifatAndType(Integer.valueOf(strSifatNumber), strHadithType);
							GetHadith();
							UpdateHadithNo();
			    	 }
			     }
			     else
			     {
			    	 // At the last serial the position stays unchanged.
			    	 Toast.makeText(getApplicationContext(),"This is the last Hadith", Toast.LENGTH_SHORT).show();
	  			  }
		}
		
		//This Part for DownLoad Prev Hadith
		public void ShowPrevHadith()
			{
				// Steps back one serial, or stays on serial 1 with a toast, then stops any
				// playback and redisplays. Unlike ShowNextHadith it never contacts the server.
				isDownloadDialogBox =false;
				intTotalHadithNo = databaseHandler.getTotalHadithNumberBySifatAndType(Integer.valueOf(strSifatNumber), strHadithType);
				    if(intHadithSerialNumber>1)
				         {
				    	 intHadithSerialNumber--;
				         }
				     else{Toast.makeText(getApplicationContext(),"This is the first Hadith", Toast.LENGTH_SHORT).show();}
					
				    try 
				    {
				    	// If any call here throws, for example when no player exists or the menu
				    	// is not yet created, the rest of the block is skipped and the exception
				    	// ignored.
				    	mnuMenu.findItem(R.id.play).setIcon(R.drawable.play);
						mdpHadith.stop();
						mdpHadith.release();
						intPauseLocation = 0;
						isPlayMode = true;
					} catch (Exception e) {
					}
				   
					GetHadith();
					UpdateHadithNo();
			}
		
		// Method for the back button when press from key/back button...
			@Override
			public boolean onKeyDown(int keyCode, KeyEvent event) {
				// Back resets the player and starts MainActivity with the same extras. super is
				// still called, so the default back handling runs as well.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					
					
					try 
					{
						mdpHadith.reset();
						intPauseLocation = 0;
					} catch (Exception e) {
					}
					
					
					
					
						Intent callHome = new Intent(getApplicationContext(),MainActivity.class);
						callHome.putExtra(MainActivity.strQUALITY_NAME, strQualityName);
						callHome.putExtra(MainActivity.strSifatNo, strSifatNumber);
						callHome.putExtra("HadithText", passHadithText);
						startActivity(callHome);
					
				
				}
				return super.onKeyDown(keyCode, event);

			}
	
@SuppressLint("NewApi")
private void setupActionBar() 
{
	// Replaces the title with a custom layout. The icons are then found through the activity,
	// since the custom view is part of its window.
	ActionBar mActionBar = getActionBar();
	ColorDrawable background = new ColorDrawable();
	background.setColor(0xFFCBC6C6);
	mActionBar.setBackgroundDrawable(background);
	mActionBar.setDisplayShowTitleEnabled(false);
	LayoutInflater mInflater = LayoutInflater.from(this);
	ViewGroup v = (ViewGroup) mInflater.inflate(R.layout.top_actionbar, null);
	mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
	mActionBar.setCustomView(v, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));

    ImageView home = (ImageView) findViewById(R.id.home);
	ImageView exit = (ImageView) findViewById(R.id.exit);
	ImageView help = (ImageView) findViewById(R.id.help);
	ImageView share = (ImageView) findViewById(R.id.share);
	ImageView search = (ImageView) findViewById(R.id.search);
	ImageView fontplus = (ImageView) findViewById(R.id.fontplus);
	ImageView fontminus = (ImageView) findViewById(R.id.fontminus);
	ImageView jump = (ImageView) findViewById(R.id.jump);
	
    // Each icon uses a touch listener that returns true and so consumes the whole gesture.
    // clickableEffect both draws the pressed state and runs the action.
    fontplus.setOnTouchListener(new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			 clickableEffect(v,event);
			return true;
		}
	});
    
    fontminus.setOnTouchListener(new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			 clickableEffect(v,event);
			return true;
		}
	});
	
	home.setOnTouchListener(new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			 clickableEffect(v,event);
			return true;
		}
	});
	
    help.setOnTouchListener(new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			 clickableEffect(v,event);
			return true;
		}
	});
	
	exit.setOnTouchListener(new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			 clickableEffect(v,event);
			return true;
		}
	});
	
	share.setOnTouchListener(new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			 clickableEffect(v,event);
			return true;
		}
	});
	
   search.setOnTouchListener(new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			clickableEffect(v,event);
			return true;
		}
	});
   
   jump.setOnTouchListener(new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			clickableEffect(v,event);
			return true;
		}
	});
  
  }
//This method for changing color of icons for event and running the icon's action....
  public void clickableEffect(View v,MotionEvent event)
	{
		  // A down event darkens the icon; up and cancel both clear the overlay and then run the
		  // action chosen by the view id.
		  switch (event.getAction()) 
		    {
		        case MotionEvent.ACTION_DOWN: 
		        {
		        	ImageView view = (ImageView) v;
		            //overlay is black with transparency of 0x77 (119)
		            view.getDrawable().setColorFilter(0x77000000,PorterDuff.Mode.SRC_ATOP);
		            view.invalidate();
		            break;
		        }
		        case MotionEvent.ACTION_UP:
		        case MotionEvent.ACTION_CANCEL:
		        {
		        	ImageView view = (ImageView) v;
		            //clear the overlay
		            view.getDrawable().clearColorFilter();
		            view.invalidate();
		            if(v.getId()==R.id.jump)
		            {
		            	SearchHadithByNo();
		            }
		            else if(v.getId()==R.id.exit)
		            {
		            	exitFromApps();
		            }
		            else if(v.getId()==R.id.home)
		            {
		            	LoadHome();
		            }
		            else if(v.getId()==R.id.share)
		            {
		            	shareHadith();
		            }
		            else if(v.getId()==R.id.search)
		            {
		            	searchHadith();
		            }
		            else if(v.getId()==R.id.help)
		            {
		            	Intent callForHelp = new Intent(getApplicationContext(),HelpActivity.class);
		            	startActivity(callForHelp);
		            }
		            else if(v.getId()==R.id.fontplus)
		            {
		            	fontPlusText();
		            }
		            else if(v.getId()==R.id.fontminus)
		            {
		            	fontMinusText();
		            }
		            break;		        
		        }
		    }
	}
  
  
	/**
	 * Reads the stored size (default 14), lowers it by one, applies it to all three text views and
	 * saves it, so 14 becomes 13.
	 */
	private void fontMinusText() 
	{
		SharedPreferences textSize= getPreferences(SixQualitiesActivity.MODE_PRIVATE);
		SharedPreferences.Editor edit = textSize.edit();
		int fontvalue= textSize.getInt("fontsizenumber", 14);
		fontvalue=fontvalue-1;
		tvEnglishHadith.setTextSize(fontvalue);
		tvBanglaHadith.setTextSize(fontvalue);
		tvArabicHadith.setTextSize(fontvalue);
		edit.putInt("fontsizenumber", fontvalue);
	    edit.commit();
	}
	
	/**
	 * Same as fontMinusText but raises the size by one, so 14 becomes 15.
	 */
	private void fontPlusText() 
	{
		
		SharedPreferences textSize= getPreferences(SixQualitiesActivity.MODE_PRIVATE);
		SharedPreferences.Editor edit = textSize.edit();
		int fontvalue= textSize.getInt("fontsizenumber", 14);
		fontvalue=fontvalue+1;
		tvEnglishHadith.setTextSize(fontvalue);
		tvBanglaHadith.setTextSize(fontvalue);
		tvArabicHadith.setTextSize(fontvalue);
		edit.putInt("fontsizenumber", fontvalue);
	    edit.commit();
	    
	}

	private void searchHadith()
	{
		// Sets HomeActivity.intDetectRequest to 1 before opening SearchHadith with the same three
		// extras.
		Intent callSearch = new Intent(getApplicationContext(),SearchHadith.class);
		HomeActivity.intDetectRequest = 1;
    	callSearch.putExtra(MainActivity.strQUALITY_NAME,strQualityName);
		callSearch.putExtra(MainActivity.strSifatNo,strSifatNumber);
		callSearch.putExtra("HadithText",passHadithText);
		startActivity(callSearch);
	}

private void exitFromApps() 
{
	// On Yes, brings the home screen forward with a MAIN/HOME intent; the activity itself is not
	// finished here.
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	 builder.setTitle("Confirm");
	builder.setMessage("Do you really want to exit ?")
	       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) {
	        	           Intent in = new Intent(Intent.ACTION_MAIN);
	        	  in.addCategory(Intent.CATEGORY_HOME);
	        	      	  in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        	 	      startActivity(in);
			}
			})
	       .setNegativeButton("No", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		               
		        	   dialog.dismiss();
		           }
		       });
	
	// Create the AlertDialog
	builder.create();
	builder.show();

}

/**
 * Keeps the menu in mnuMenu. Later code looks up the play, repeat and auto-scroll items through
 * it, so those paths rely on this having run.
 */
@Override
public boolean onCreateOptionsMenu(Menu menu) {
	// Inflate the menu; this adds items to the action bar if it is present.
	mnuMenu =menu;
	getMenuInflater().inflate(R.menu.bottom_actionbar, menu);
	return true;
}


@Override
public boolean onOptionsItemSelected(MenuItem item) {
	// The repeat and auto-scroll items are looked up on every selection because repeatAudio and
	// autoScroll update both icons.
	mitmRepeat=mnuMenu.findItem(R.id.repeat);
	mitmAutoScroll= mnuMenu.findItem(R.id.autoscroll);
	switch(item.getItemId())
	{

	case R.id.left:
		ShowPrevHadith();
		break;

	case R.id.play:
		playAudio(item);
		break;
		
	case R.id.repeat:
		
		repeatAudio();
		break;

	case R.id.autoscroll:
		
		autoScroll();
		break;
		
	
	case R.id.right:
		ShowNextHadith();
		
		break;


	}
	
	// The super call runs for every item, handled or not.
	return super.onOptionsItemSelected(item);
	
}


/**
 * Toggles auto-scroll. Switching it on also turns repeat off and stops the current looping, which
 * keeps the two modes exclusive.
 */
private void autoScroll() 
{
	if(isAutoScrollOnOrOff)
	{
		isAutoScrollOnOrOff =false;
		mitmAutoScroll.setIcon(R.drawable.autoscrolloff);
	}
	else
	{
		isAutoScrollOnOrOff =true;
		if(isRepeat==true)
		{
			isRepeat=false;
			   try 
			   {
				   // The try covers a player that is null or already released.
				   mdpHadith.setLooping(false);	
			   } 
			   catch (Exception e) {}
			   mitmRepeat.setIcon(R.drawable.norepeat);
		}
		mitmAutoScroll.setIcon(R.drawable.autoscroll);
	}
	
}

/**
 * Toggles repeat together with the current player's looping; switching it on turns auto-scroll
 * off.
 */
public void repeatAudio() {

		if(isRepeat)
		{
			isRepeat =false;
			 try 
			   {
				   mdpHadith.setLooping(false);	
			   } 
			   catch (Exception e) {};
			   mitmRepeat.setIcon(R.drawable.norepeat);
		}
		else
		{
			isRepeat =true;
			 try 
			   
			   {
				   mdpHadith.setLooping(true);	
			   } 
			   catch (Exception e) {};
			   if(isAutoScrollOnOrOff == true)
			   {
				   isAutoScrollOnOrOff =false;
				   mitmAutoScroll.setIcon(R.drawable.autoscrolloff);
			   }
			   mitmRepeat.setIcon(R.drawable.repeat);
		}
	}
//This Part for Converting English Number into Bangla Number
    public String ConvertEnglishNumbertoBanglaNumber(String englishNumber) {
        // Replaces each ASCII digit with the Bengali digit of the same value and passes other
        // characters through. "12" becomes the Bengali one followed by the Bengali two.
        String banglaNumber = englishNumber.replace("1", "\u09e7").replace("2",
                "\u09e8").replace("3", "\u09e9").replace("4", "\u09ea").replace("5",
                "\u09eb").replace("6", "\u09ec").replace("7", "\u09ed").replace("8",
                "\u09ee").replace("9", "\u09ef").replace("0", "\u09e6");
        return banglaNumber;
    }
  //Action for Get Hadith......................

  public void GetHadith() 
  { 
	  // The language index is re-read from the intent on each call.
	  String passHadithText =getIntent().getStringExtra("HadithText");
	  intIndexLanguageType =Integer.parseInt(passHadithText);
	    SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE );
	    // The current serial and type are saved for this quality before loading, so onCreate can
	    // restore them on the next visit.
	    SharedPreferences.Editor editor = sharedPref.edit();
	    editor.putInt(strQualityName,intHadithSerialNumber);
	    editor.putString(strQualityName+"Type", strHadithType);
	    editor.commit();
	    Log.d("SerialHadith Number",""+intHadithSerialNumber);
        // An out-of-range serial leaves vHadith as it was, so the previous entry stays on screen.
        if (intHadithSerialNumber >= 1 && intHadithSerialNumber <= intTotalHadithSerialNo)
	    {         
	        vHadith = databaseHandler.getHadith(Integer.valueOf(strSifatNumber), intHadithSerialNumber);
	    }
        strHadithsection = vHadith.get(2);
        // Column 6 can be null; intHadithNumber then keeps its old value.
        if(vHadith.get(6)!=null)
        {
        	intHadithNumber=Integer.valueOf(vHadith.get(6));
        }
        
        strHadithType = vHadith.get(5);
        // Language 0 shows Arabic, quoted English and quoted Bangla when present. Language 1 shows
        // Arabic and Bangla, or a fixed message when Bangla is null. Language 2 shows Arabic,
        // plain English and Bangla after a pronunciation label.
        if(intIndexLanguageType==0)
		{
		    tvArabicHadith.setText(vHadith.get(4));
		    tvEnglishHadith.setText("\n\"" + vHadith.get(0) + "\"");
		    if (vHadith.get(1) != null) 
		    {
		        tvBanglaHadith.setText("\n \"" + vHadith.get(1) + "\"");
		     } 
		    else
			{
			tvBanglaHadith.setText("");
			}
		 }
        if(intIndexLanguageType==1)
        {
        	tvArabicHadith.setText(vHadith.get(4));
        	if (vHadith.get(1) != null) 
        	{
    			tvBanglaHadith.setText(vHadith.get(1));
    		} 
    		else
    		{
    			tvBanglaHadith.setText(R.string.banglamessage);
    		}
	     }
        if(intIndexLanguageType==2)
        {
        	 tvArabicHadith.setText(vHadith.get(4));
             tvEnglishHadith.setText(vHadith.get(0));
             if(vHadith.get(1) != null) 
             {
    			tvBanglaHadith.setText("\n" + getString(R.string.banglapronun) + vHadith.get(1));
    		 } 
    		 else
    		 {
    			tvBanglaHadith.setText(R.string.banglamessage);
    		 } 
         }
        tvHadithSection.setText(vHadith.get(2));
  }
	
	// Update Hadith Number
		// ***************************

		public void UpdateHadithNo() 
		{
			// Recomputes the total for the current type and writes the counter. Number 3 of 12
			// Hadith in language 0 reads "Hadith No:3 of 12", with "Ayat No:" for type Q.
			if(intIndexLanguageType==0)
			{
				if(strHadithType.equalsIgnoreCase("H"))
				{
					intTotalHadithNo = databaseHandler.getTotalHadithNumberBySifatAndType(Integer.valueOf(strSifatNumber),"H");
				tvHadithNumber.setText("Hadith No:"+Integer.toString(intHadithNumber)+" of "+ Integer.toString(intTotalHadithNo));
			    }
				else
				{
					intTotalHadithNo = databaseHandler.getTotalHadithNumberBySifatAndType(Integer.valueOf(strSifatNumber),"Q");
					tvHadithNumber.setText("Ayat No:"+Integer.toString(intHadithNumber)+" of "+ Integer.toString(intTotalHadithNo));
				}
				}
		    else if(intIndexLanguageType==1)
		    {
				// Language 1 writes only the Bengali form: the total first, then the number,
				// joined by entries of strConvertEnglishTextToBangla.
				if(strHadithType.equalsIgnoreCase("H"))
				{
				intTotalHadithNo = databaseHandler.getTotalHadithNumberBySifatAndType(Integer.valueOf(strSifatNumber),"H");
				tvHadithNumber.setText(ConvertEnglishNumbertoBanglaNumber(Integer.toString(intTotalHadithNo))+strConvertEnglishTextToBangla[2]+
			    ConvertEnglishNumbertoBanglaNumber(Integer.toString(intHadithNumber))+strConvertEnglishTextToBangla[1]);
				}
				else
				{
					intTotalHadithNo = databaseHandler.getTotalHadithNumberBySifatAndType(Integer.valueOf(strSifatNumber),"Q");
			    	tvHadithNumber.setText(ConvertEnglishNumbertoBanglaNumber(Integer.toString(intTotalHadithNo))+strConvertEnglishTextToBangla[2]+
			    	strConvertEnglishTextToBangla[3]+ConvertEnglishNumbertoBanglaNumber(Integer.toString(intHadithNumber)));
				}
		    }
		    else if(intIndexLanguageType==2)
			{
				// Language 2 writes the English line and, below it, the Bengali line in
				// parentheses.
				if(strHadithType.equalsIgnoreCase("H"))
				{
				intTotalHadithNo = databaseHandler.getTotalHadithNumberBySifatAndType(Integer.valueOf(strSifatNumber),"H");
		          tvHadithNumber.setText("Hadith No:"+Integer.toString(intHadithNumber)+" of "+ Integer.toString(intTotalHadithNo)+
			    "\n"+"(" +" "+
			    ConvertEnglishNumbertoBanglaNumber(Integer.toString(intTotalHadithNo))+strConvertEnglishTextToBangla[2]+
			    ConvertEnglishNumbertoBanglaNumber(Integer.toString(intHadithNumber))+strConvertEnglishTextToBangla[1]+")");
				}
				else
				{
					intTotalHadithNo = databaseHandler.getTotalHadithNumberBySifatAndType(Integer.valueOf(strSifatNumber),"Q");
					tvHadithNumber.setText("Ayat No:"+Integer.toString(intHadithNumber)+" of "+ Integer.toString(intTotalHadithNo)+
					"\n"+"("+" "+
	    			    ConvertEnglishNumbertoBanglaNumber(Integer.toString(intTotalHadithNo))+strConvertEnglishTextToBangla[2]+
	    			    strConvertEnglishTextToBangla[3]+ConvertEnglishNumbertoBanglaNumber(Integer.toString(intHadithNumber))+")");
				}
			}
	}

		/**
		 * Writes an int to this activity's private preferences and commits synchronously.
		 */
		public void setPreferenceValueInt(String PreferenceName, int value) {

			SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putInt(PreferenceName, value);
			editor.commit();
		    }
	
		/**
		 * Reads an int from this activity's private preferences; onCreate uses it for
		 * "prefernceValue" with default 14.
		 */
		public int getPreferenceValueInt(String PreferenceName, int DefValue) {
			SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
			return sharedPref.getInt(PreferenceName, DefValue);

		}
		
		public void playScrollMethod(final MenuItem playButton) {

			// A play/pause toggle like playAudio, but it always uses /SixQualities/Audio/, sets no
			// looping and does not chain to the next entry.
			Boolean isSDPresent = Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED);
			if (isSDPresent) {
				if (strHadithType.equalsIgnoreCase("Q")) {
					strAudioFileName = strSifatNumber + "."
							+ intHadithNumber + "Q" + ".mp3";
				} else {
					strAudioFileName = strSifatNumber + "."
							+ intHadithNumber + ".mp3";
				}
				strFilePath = Environment.getExternalStorageDirectory()
						+ "/SixQualities/Audio/" + strAudioFileName;
			    fileAudioHadith = new File(strFilePath);
				if (fileAudioHadith.exists()) {

					if (isPlayMode) {
						isPlayMode = false;
						try {
							Toast.makeText(SixQualitiesActivity.this,
									"Audio Starting", Toast.LENGTH_SHORT).show();

							mdpHadith = new MediaPlayer();
							mdpHadith.setDataSource(strFilePath);
							mdpHadith.prepare();
							mdpHadith.seekTo(intPauseLocation);
							mdpHadith.start();
							mdpHadith
									.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

										@Override
										public void onCompletion(MediaPlayer mp) {
											mp.stop();
											mp.release();
											isPlayMode = true;
											intPauseLocation = 0;

										}
									});

						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					
					else {

						isPlayMode = true;
						// This pause stops without recording the position, so the next start seeks
						// to whatever intPauseLocation already holds.
						mdpHadith.stop();
					}
				} else {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(
							this);
					alertDialog.setTitle("Download");
					alertDialog.setMessage("An audio fileAudioHadith needed to be download");
					alertDialog.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									// On Yes, downloadMethod downloads the file and plays it when
									// done.
									downloadMethod(playButton);
								}
							});
					alertDialog.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
					alertDialog.create();
					alertDialog.show();

				}

			}

			else

			{
				AlertDialog.Builder b = new AlertDialog.Builder(this);
				b.setMessage("Sorry! Audio can not be played without SD Card.");
				b.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});
				b.create();
				b.show();

			}
		}
	/**
	 * Advances one serial, wrapping from the last back to 1, shows the entry and then plays its
	 * audio if idle. Its completion calls this method again while auto-scroll is on and repeat
	 * off, which drives continuous playback.
	 */
	public void ShowForScrollViewNextHadith()
			{	if(intHadithSerialNumber<intTotalHadithSerialNo)
				{
					++intHadithSerialNumber;
				}
				else
				{
					intHadithSerialNumber=1;
				}
				GetHadith();
				UpdateHadithNo();
				Boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
				
			    if(isSDPresent)
			    {
			    	if(strHadithType.equalsIgnoreCase("Q"))
			    	{
			    		strAudioFileName = strSifatNumber+"."+intHadithNumber+"Q"+".mp3";
			    	}
			    	else
			    	{
			    		strAudioFileName = strSifatNumber+"."+intHadithNumber+".mp3";
			    	}
			    	if(intIndexLanguageType!=2)
			    	{
			    	if(intIndexLanguageType==0)
					{
						strFilePath = Environment.getExternalStorageDirectory()+"/SixQualities/Audio/"+strAudioFileName;
					}
					else
					{
						strFilePath = Environment.getExternalStorageDirectory()+"/SixQualities/Audio/bangla/"+strAudioFileName;
					}
			    	}
					 // Clearing isMenuItemChange stops a completion in playAudio's listener from
					 // resetting the play icon during auto-scroll; this method's own completion
					 // sets it back.
					 isMenuItemChange = false; 
					 fileAudioHadith = new File(strFilePath);
				if(fileAudioHadith.exists()){
					if(isPlayMode){
						isPlayMode = false;
						try {
							Toast.makeText(SixQualitiesActivity.this, "Audio Starting", Toast.LENGTH_SHORT).show();
							mdpHadith = new MediaPlayer();
							mdpHadith.setDataSource(strFilePath);
							mdpHadith.prepare();mdpHadith.seekTo(intPauseLocation);
							mdpHadith.start();
							mdpHadith.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								@Override
								public void onCompletion(MediaPlayer mp) {
									
									
									mp.stop();
									mp.release();
									isPlayMode = true;
									
									
			                        // Recursion point of the auto-scroll chain: each finished
			                        // track triggers the next load and play.
			                        if((isAutoScrollOnOrOff==true) && (isRepeat==false))
			                        {
			                        ShowForScrollViewNextHadith();
			                        }
			                        if(isMenuItemChange==false)
			                        {
			                        	isMenuItemChange =true;
			                        }
								}
							});
						} catch (IOException e) {
							e.printStackTrace();}
					}else{
						// Pause branch: saves the position and stops, as in playAudio.
						isPlayMode = true;
						
						intPauseLocation = mdpHadith.getCurrentPosition();			
						mdpHadith.stop();
			}
				}else{
					
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
					alertDialog.setTitle("Download");
					alertDialog.setMessage("An audio file need to be download\nThe operator may charge for this,Do you want to continue?");
					alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// Downloads with DownloadFileFromURLAuto, whose playback also continues the
					// auto-scroll chain.
					downloadMethodAuto();
					}
					});
					alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					}
					});
					alertDialog.create();
					alertDialog.show();
				}
}
else
{
	AlertDialog.Builder b = new AlertDialog.Builder(this);
	b.setMessage("Sorry! Audio can not be played without SD Card.");
	b.setPositiveButton("Ok",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int which) {
				dialog.cancel();}
			});
	b.create();
	b.show();
}
		}
			
			/**
			 * A single-element array lets the anonymous Runnable write the result this method
			 * returns. Only HTTP 200 counts, and with redirects off a 3xx answer counts as
			 * missing.
			 */
			public boolean isFileExistsInServer(final String strArabicAudioFileName) {
				// Android refuses network calls on the main thread, so the HEAD request runs on a
				// thread of its own and this call waits for its answer.
				final boolean[] isExist = { false };
				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
				try {
					HttpURLConnection.setFollowRedirects(false);
					// note : you may also need
					// HttpURLConnection.setInstanceFollowRedirects(false)
					HttpURLConnection con = (HttpURLConnection) new URL(strArabicAudioFileName).openConnection();
					con.setRequestMethod("HEAD");
					isExist[0] = (con.getResponseCode() == HttpURLConnection.HTTP_OK);
				} catch (Exception e) {
					e.printStackTrace();
				}
					}
				});
				thread.start();
				try {
					// If the wait is interrupted, the value written so far is returned, which is
					// false unless the thread already set it.
					thread.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return isExist[0];
			}
			
			 /**
			  * Downloads the Arabic audio named by strArabic into /Arabic/Audio/ and then plays
			  * it. The URL is built from the strArabicFileUrl and strArabic fields.
			  */
			 class DownloadArabicAudioFileFromURL extends AsyncTask<String, Void, Void> 
			    {
                    public DownloadArabicAudioFileFromURL(String strArabicFileUrl) {}
					/**
				     * Before starting background thread
				     * Show Progress Bar Dialog
				     * */
				    @Override
				    protected void onPreExecute() {
				        super.onPreExecute();
				        onCreateDialog(intProgressType);
				    }

			        @Override
			        protected  Void doInBackground(String... f_url) {
			        	
			            try {
			            	 String URLName = strArabicFileUrl + strArabic;
			            	HttpURLConnection con = (HttpURLConnection) new URL(URLName).openConnection();
							// A response of 200 gates the download, which then opens a second
							// connection to read the body.
							if (con.getResponseCode() == HttpURLConnection.HTTP_OK)
				            	{
				            		 Log.d("FILE_EXISTS","true");
				            		URL url = new URL(URLName);
						            URLConnection conexion = url.openConnection();
						            conexion.connect();
						            conexion.getContentLength();
						           String PATH = Environment.getExternalStorageDirectory() + "/Arabic/Audio/";
						           File filecheck = new File(PATH);
						            filecheck.mkdirs();
						            // download the file
					                InputStream input = new BufferedInputStream(url.openStream());
					                OutputStream output = new FileOutputStream(PATH+strArabic);
					                
					                // Copies in 1 KB chunks; no progress is published, so the
					                // dialog shows no percentage.
					                byte data[] = new byte[1024];
					                long total = 0;
					                int count;
					                while ((count = input.read(data)) != -1) {
					                    total += count;
					                    // writing data to file
					                    output.write(data, 0, count);
					                }
					                 
					                // flushing output
					                output.flush();
					                 
					                // closing streams
					                output.close();
					                input.close();
				            	}
				            	} catch (Exception e) 
				            	{
				            		// Failure marks the dialog flag and deletes any partial Arabic
				            		// file.
				            		isDownloadDialogBox = true;
				            		new File(Environment.getExternalStorageDirectory()+"/Arabic/Audio/"+strArabic).delete();
	        		                Log.e("Error for downloading: ", e.getMessage());
	        		            }
			            
			            pDialog.dismiss();
			            isDownLoadInProgress = false;
			            return null;
			            	}
			        
				        /**
				         * Updating progress bar
				         * */
				        protected void onProgressUpdate(String... progress) {
				            // setting progress percentage....
				           
				            pDialog.setProgress(Integer.parseInt(progress[0]));
				       }

			             @Override
			                protected void onPostExecute(Void result) 
					     {
			            	 super.onPostExecute(result);
										   
			            	 // Plays whatever is at the path; if the download failed, the file is
			            	 // gone and prepare's exception is logged.
			            	 strArabicFilePath= Environment.getExternalStorageDirectory()+"/Arabic/Audio/"+strArabic;
								
								try 
			                    {
									MediaPlayer	player = new MediaPlayer();
									player.setDataSource(strArabicFilePath);
									player.prepare();
									player.start();
									player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
										@Override
										public void onCompletion(MediaPlayer mp) {
											mp.release();
										}
									});
									Log.d("strArabicFilePath ",""+strArabicFilePath); 
								
			                    }
								
								catch (Exception e) 
			                    {
									Log.e("strArabicFilePath ", e.getMessage());
								}
								
								
					     }
			    
			    }
			
			/**
			 * Fetches server rows for the current serial that are newer than timestamp, then on
			 * the main thread replaces the matching database rows and redisplays.
			 */
			class DownloadData extends AsyncTask<Void, Void, Void> {

				@Override
				protected Void doInBackground(Void... params) {
					if (isNetworkAvailable()) {
						jsonParcer = new JSONParser();
						// Sends the serial and the timestamp without its fractional seconds, as
						// produced by getTimeStampFormat.
						arrayListHadith = jsonParcer.fetchHadithFormOnlineServerForUpdate(intHadithSerialNumber,
								getTimeStampFormat(timestamp.toString()));
					} else {
						// nothing to merge; the toast needs the main thread
						arrayListHadith = new ArrayList<AHadith>();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
						Toast.makeText(getApplicationContext(),
								"Network is not available", Toast.LENGTH_SHORT).show();
							}
						});
					}
					return null;
				}

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);

					// Existing rows with the same sifat and overall serial are deleted first, so
					// the insert replaces them instead of duplicating them.
					for (AHadith i : arrayListHadith) {
						if (databaseHandler.isAlreadyParticularRowExistForEachItem(i.getSifat_no(),i.getOverAllHadith_serial_no())) 
						{
							 Log.d("Row of Image",""+(i.getOverAllHadith_serial_no()));
							databaseHandler.deleteToDo(i.getSifat_no(),i.getOverAllHadith_serial_no());
							
						} 
					}
					// Inserts every fetched row and keeps the count it returns.
					intCount = databaseHandler.insetHadithIntoDatabase(arrayListHadith.iterator());
					Log.d("Hadith modified",""+intCount);
					
					 try
					 {

							// Stops any playback because the displayed entry is about to change.
							mnuMenu.findItem(R.id.play).setIcon(R.drawable.play);
							mdpHadith.stop();
							mdpHadith.release();
							intPauseLocation = 0;
							isPlayMode = true;
						} catch (Exception e)
					 {
						}
					
					
					// The type total is recomputed before GetHadith and UpdateHadithNo show the
					// refreshed entry.
					intTotalHadithNo = databaseHandler.getTotalHadithNumberBySifatAndType(
								Integer.valueOf(strSifatNumber), strHadithType);
						GetHadith();
						UpdateHadithNo();
				
					}
					
					
				

				@Override
				protected void onProgressUpdate(Void... values) {
					super.onProgressUpdate(values);
				}

			}
	}
