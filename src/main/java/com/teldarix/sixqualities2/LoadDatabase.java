package com.teldarix.sixqualities2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;

import com.teldarix.sixqualities2.database.AHadith;
import com.teldarix.sixqualities2.database.DatabaseHandler;
import com.teldarix.sixqualities2.database.JSONParser;

import java.sql.Timestamp;
import java.util.ArrayList;

/*Loads the Hadith data into the database that sits on the phone,
 * then opens the splash screen*/
public class LoadDatabase extends Activity 
{
	JSONParser jsonParcer;
	DatabaseHandler database;
	ArrayList<AHadith> arrayListHadith;
	Timestamp timestamp;
	private Context context;
	int intCount;
	LoadHadithIntoDatabase load;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		context = this;
		database = new DatabaseHandler (getApplicationContext());
		//The following LoadHadithIntoDatabase task loads the data in the background.
		load =new LoadHadithIntoDatabase(database, context);
		load.execute(); 
		

	}
	@Override
	protected void onDestroy() 
	{
		// A recreated loader runs its own task, which finds the rows there; this task neither
		// touches the destroyed window's dialog nor opens a second splash screen.
		load.cancel(false);
		load.progressDialog.dismiss();
		super.onDestroy();
	}
	/**
	 * Removes each '.' and the run of digits right after it. Example: "10.5x.7" gives "10x".
	 */
	String getTimeStampFormat(String time)
	{
		String strNewString="";
		int length=time.length();
		
		for(int i=0;i<length;i++)
		{
			if(time.charAt(i)!= '.')
				strNewString+=time.charAt(i);
			else
			{
				//skip the digits that follow the dot
				i++;
				while(i < length && time.charAt(i) >= '0' && time.charAt(i) <= '9')
					i++;
				// Steps back one so the for loop's i++ lands on the first non-digit; without it
				// that character would be lost.
				i--;
			}
		}
		return strNewString;
	}
	
	class LoadHadithIntoDatabase extends AsyncTask<Void, Void, Void>
	{
		DatabaseHandler database;
		ProgressDialog progressDialog;
		/**
		 * The dialog needs this activity's context; an application context cannot show a dialog
		 * window.
		 */
		LoadHadithIntoDatabase(DatabaseHandler Dtbase, Context context)
		{
			database = Dtbase;
			progressDialog = new ProgressDialog(context);
		}
		@Override
		protected Void doInBackground(Void... params) 
		{
			//Add the fixed data into database.
			database.addFixedAHadith();			
			return null;
		}
		private boolean isNetworkAvailable() 
		{
			 ConnectivityManager cManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
			 NetworkInfo netInfo = cManager.getActiveNetworkInfo();
			 if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected())
				 return true;
			 return false;
		}
		@Override
		protected void onPostExecute(Void result) 
		{
		    progressDialog.dismiss();
		    Intent intent = new Intent(LoadDatabase.this, SplashActivity.class);
			startActivity(intent);
			// finish takes the loader off the back stack, so Back from the splash screen does not
			// load the data again.
			finish();   
		 } 
		@Override
		protected void onPreExecute() 
		{
			progressDialog.setIcon(R.drawable.loading);
			progressDialog.setTitle("Processing...");
			progressDialog.setMessage("Please wait.\nDatabase is loading");
			// Not cancelable, so the dialog stays up until loading ends.
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.show();  
		}
	}	
}
