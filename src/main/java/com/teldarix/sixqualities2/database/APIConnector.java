/*
 * Fetches one hadith from a web service on a background thread. getHaditFromDatabase starts a
 * PostThread, which posts the sifat number and hadith serial number as UTF-8 form fields. On an
 * HTTP 200 reply it parses the body as JSON and copies its "vHadith" string into
 * SixQualitiesActivity.imanhadith. No value is returned to the caller, and any failure is only
 * printed.
 */
package com.teldarix.sixqualities2.database;

import android.util.Log;

import com.teldarix.sixqualities2.SixQualitiesActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class APIConnector {
	/**
	 * A public static field shared by every instance, so a change here affects all requests made
	 * after it.
	 */
	public static String strURL="http://10.0.2.2/include/intIndex.php";
	String result;
	/**
	 * Written by the worker thread on a 200 reply and stays null until one arrives; callers on
	 * other threads may read it before then.
	 */
	public JSONObject jsonObject;
	public String strHadith;
		    
		   
		    /**
		     * Returns at once without the result. Each call starts its own thread, so overlapping
		     * calls may finish in any order and the last one to finish sets imanhadith.
		     */
		    public void getHaditFromDatabase(int intSifatNo,int intHadithSerialNo)
		    {
		    	PostThread t =new PostThread(intSifatNo,intHadithSerialNo);
		        t.start();
		    	
		    }  
		    class PostThread extends Thread
		    {
		    	int sifat_no,hadith_serail_no;
		    	public PostThread(int intSifatNo,int intHadithSerialNo)
		    	{
		    		this.sifat_no=intSifatNo;
		    		this.hadith_serail_no=intHadithSerialNo;
		    	}
		    	InputStream is=null;
		    	String json="";
		    	public void run()
		    	{
		    		 try {
		    		        HttpClient httpClient = new DefaultHttpClient();
		    		        HttpPost httpPost = new HttpPost(strURL);
		    		 
		    		        List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		    		        // The numbers are sent as decimal text, for example 3 becomes "3".
		    		        nameValuePairs.add(new BasicNameValuePair("sifat_no", sifat_no+""));
		    		        nameValuePairs.add(new BasicNameValuePair("hadith_serial_no", hadith_serail_no+""));
		    		  
		    		        httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
		    		 
		    		        HttpResponse response = httpClient.execute(httpPost);
		    		        
		    		        // Any other status is ignored, so imanhadith keeps its previous value.
		    		        if (response.getStatusLine().getStatusCode() == 200){
		    		            HttpEntity entity = response.getEntity();
		    		            
		    		            Log.d("Hadith","SWD");
		    		            String data = EntityUtils.toString(entity);
		    		            jsonObject = new JSONObject(data);
		    		            // getString throws JSONException when "vHadith" is absent, which
		    		            // is caught below before imanhadith is assigned.
		    		            json = jsonObject.getString("vHadith");
		    		            SixQualitiesActivity.imanhadith=json;
		    		            Log.d("Hadith2",json);
		    		        }
		    		         
		    		    }catch(UnsupportedEncodingException e){
		    		        // writing error to Log
		    		        e.printStackTrace();
		    		    } catch (ClientProtocolException e) {
		    		    // writing exception to log
		    		        e.printStackTrace();
		    		 
		    		    } catch (IOException e) {
		    		        // writing exception to log
		    		        e.printStackTrace();
		    		        
		    		    } catch (JSONException e) {
		    				e.printStackTrace();
		    			}
		    	}
		    }
		    

}
