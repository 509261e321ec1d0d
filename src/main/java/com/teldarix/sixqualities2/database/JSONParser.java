package com.teldarix.sixqualities2.database;

import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks the hadith server for the rows changed after a time ("yyyy-MM-dd HH:mm:ss"), of one
 * quality or of one overall serial number. The server answers a JSON array of rows; any failure
 * gives an empty list.
 */
public class JSONParser {
	// A setting: runs point it at their own server.
	public static String strServerLocation = "http://www.hadith-server.example/include/hadith.php";

	public ArrayList<AHadith> fetchHadithFormOnlineServer(String sifatNo, String time) {
		return fetchHadith("sifat_no=" + sifatNo, time);
	}

	public ArrayList<AHadith> fetchHadithFormOnlineServerForUpdate(int serialNo, String time) {
		return fetchHadith("overall_serial_no=" + serialNo, time);
	}

	private ArrayList<AHadith> fetchHadith(String strQuery, String time) {
		ArrayList<AHadith> listOfHadith = new ArrayList<AHadith>();
		try {
			URL url = new URL(strServerLocation + "?" + strQuery + "&time=" + URLEncoder.encode(time, "UTF-8"));
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			InputStream input = con.getInputStream();
			Scanner scanner = new Scanner(input, "UTF-8").useDelimiter("\\A");
			JSONArray rows = new JSONArray(scanner.hasNext() ? scanner.next() : "[]");
			input.close();
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				listOfHadith.add(new AHadith(row.getInt("sifat_no"), row.getString("hadith"),
						row.getString("hadithinbangla"), row.getString("section"), row.getString("type"),
						row.getInt("hadith_serial_no"), row.getInt("overall_serial_no"),
						row.getString("arabic"), row.getLong("timestamp")));
			}
		} catch (Exception e) {
			Log.e("JSONParser", "" + e);
			listOfHadith.clear();
		}
		return listOfHadith;
	}
}
