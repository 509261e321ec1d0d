/*
 * Activity that shows the download layout and holds helpers for hadith audio files, each named
 * "<quality>.<hadith>.mp3" and kept under SixQualities/Audio on external storage. isExistInSdCard
 * checks for a local copy, exists asks the server with a HEAD request, and downloadMethod streams
 * the file from the server into that folder. hasConnection reports whether a network is active.
 * The file helpers build the name from the same two numbers, so a file fetched by downloadMethod
 * is the one isExistInSdCard later finds.
 */
package com.teldarix.sixqualities2;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TableLayout;

import com.teldarix.sixqualities2.database.DatabaseHandler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class DownloadManager extends Activity 
{
	DatabaseHandler databaseHandler;
	Spinner spnQuality;
	Spinner spnLanguage;
	ImageButton ibRefresh;

	String strQuality ="KALIMAH TAIYYIBAH";
	String strLanguage ="English";
	private Button btnInternerCheck;
	int intKalemaTaiyeba=20;
	int intSalat=30;
	int intElm=35;
	int intJikr=32;
	int intEkram=56;
	int intNiyat=42;
	int intTablig=32;



	TableLayout tblDownload;
	/**
	 * Base address shared by exists and downloadMethod; the file name is appended with no
	 * separator, so it has to end with a slash.
	 */
	private static String strFileUrl = "http://localhost/audio/";

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.downloadmanager);
		
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.download_manager, menu);
		return true;
	}
	/**
	 * Returns false whenever external storage is not mounted, without looking for the file;
	 * otherwise the answer is whether the file is present, e.g. quality 2, hadith 15 checks
	 * SixQualities/Audio/2.15.mp3.
	 */
	public boolean isExistInSdCard(int sifat_no,int HadithNumber)
	{
		boolean result=false;
		
		Boolean isSDPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
		if(isSDPresent)
		{
			String fileName=sifat_no+"."+HadithNumber+".mp3";
			String filePath=Environment.getExternalStorageDirectory()+"/SixQualities/Audio/"+fileName;				
			File file=new File(filePath);
			result=file.exists();
		}
		return result;
	}
	public void downloadMethod(int sifat_no,int HadithNumber)
	{
		String fileName=sifat_no+"."+HadithNumber+".mp3";
		String filePathString= Environment.getExternalStorageDirectory()+"/SixQualities/Audio/"+fileName;				
		File filecheck = new File(filePathString);
		{	
			try
		    {
			
		    	 URL url = new URL(strFileUrl+fileName);
		    	 
		    	 URLConnection conection = url.openConnection();
		         
		    	 conection.connect();
		         // getting file length
		         int lenghtOfFile = conection.getContentLength();
		    	
		         String PATH = Environment.getExternalStorageDirectory() + "/SixQualities/Audio/";
		         File file = new File(PATH);
		         // Creates the audio folder and any missing parents; the FileOutputStream below
		         // cannot create the file while the folder is absent.
		         file.mkdirs();
		    	 
		         InputStream input = new BufferedInputStream(url.openStream(), 8192);
			     OutputStream output = new FileOutputStream(PATH+fileName);
			     byte data[] = new byte[1024];

	             long total = 0;

	             int count;
	             // read returns -1 at end of stream; only count bytes are written per pass, so a
	             // final partial buffer is not padded.
	             while ((count = input.read(data)) != -1) 
			     {
			                total += count;
			 	              
			                output.write(data, 0, count);
			     }
            
	             output.flush();
			       
			     output.close();
			     input.close();
		    	 
		    	
		     }
		     catch (Exception e) 
		     {
			      // A failure is logged and what was written is removed, so isExistInSdCard
			      // reports the file missing.
			      filecheck.delete();
			      Log.e("Error: ", e.getMessage());
		     }
		}
	}
	/**
	 * Static, so it needs no activity. A HEAD request fetches only headers; only a 200 reply
	 * counts, and since redirects are turned off (a process-wide setting for HttpURLConnection) a
	 * 3xx reply gives false, as does any exception.
	 */
	public static boolean exists(int sifat_no,int HadithNumber) 
	{
		String fileName=sifat_no+"."+HadithNumber+".mp3";
		boolean exist = false;
		String URLName =strFileUrl+fileName;
			    try 
			    {
			        HttpURLConnection.setFollowRedirects(false);
			        HttpURLConnection con =
			                (HttpURLConnection) new URL(URLName).openConnection();
			        con.setRequestMethod("HEAD");
			        
			        if(con.getResponseCode() == HttpURLConnection.HTTP_OK)
			        	exist= true;
			       
			    }
			    catch (Exception e) 
			    {
			       e.printStackTrace();
			    }
				return exist;
			}
	/**
	 * Returns false with no active network; a network that is still connecting already counts as
	 * available.
	 */
	public boolean hasConnection()
	{ 
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE); 
	    NetworkInfo ni = cm.getActiveNetworkInfo(); 
	    if(ni == null)
	    {
	    	// There are no active networks.
	    	return false; 
	    } 
	    else 
	    	return ni.isConnectedOrConnecting();
	}

	
}
