package com.teldarix.sixqualities2.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("NewApi")
public class DatabaseHandler  extends SQLiteOpenHelper{

	private SimpleCrypto simpleCripto;
	/**
	 * The same key goes to every encrypt and decrypt call in this class, so rows must be read with
	 * the key they were written with.
	 */
	private String strENCRYPTIONKEY = "ENCRYPTION_KEY_PLACEHOLDER";
	// Static Member Variabels

	    private ContentValues contentValues = new ContentValues();

		// Muntakhab_hadith Table
		private static final String strTABLENAME = "muntakhab_hadith";

	 // Database Version
	private static final int intDATABASEVERSION = 2;
	
	 
    // Database Name
    private static final String strDATABASENAME = "six_qualities.db";
    /**
     * The column order in onCreate fixes the positions that getHadith reads: id 0, intSifatNo 1,
     * Hadith 2, hadithinbangla 3, strHadithsection 4, type 5, hadith_serial_no 6,
     * intOverAllSerialNo 7, quranarabictext 8, timestamp 9. Reordering the CREATE statement shifts
     * those reads.
     */
    private static final String strKEYID = "id";
    private static final String strSIFATNO = "intSifatNo";
    private static final String strHADITH = "Hadith";
    private static final String strTYPE = "type";
    private static final String strHADITHINBANGLA= "hadithinbangla";
    private static final String strHADITHSECTION= "strHadithsection";
    private static final String strHADITHSERIALNO = "hadith_serial_no";
    private static final String strARABICTEXT = "quranarabictext";
    private static final String strOERALLSERIALNUMBER = "intOverAllSerialNo";
    AHadith aHadith;
    private static final String strTimeStamp = "timestamp";
    GetFixedHadith getFixedHadith;
    // List to hold hadith
    ArrayList<AHadith> listOfHadith= new ArrayList<AHadith>();
    
    JSONParser json;
    String strGetHadith;
    Vector<String> vctHadith;
    Vector vctHoldArraList;
    Vector vctHoldHadid;
    private Iterator itrMother;
	    
	public DatabaseHandler(Context context) {
		super(context, strDATABASENAME,null, intDATABASEVERSION);
		
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Create muntakhab hadith table 
		
		 String strCREATETABLE = "CREATE TABLE " + strTABLENAME + "("
	                + strKEYID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
		               +strSIFATNO+ " INT,"
		  		        +strHADITH + " TEXT,"   
		               +strHADITHINBANGLA + " TEXT,"
	            	+strHADITHSECTION + " TEXT,"	                      
	            	+strTYPE + " TEXT,"
	            	+strHADITHSERIALNO +" INT, "
	            	+strOERALLSERIALNUMBER +" INT, "
	            	+strARABICTEXT +" TEXT , "
	            	+strTimeStamp + " INT )";
	        db.execSQL(strCREATETABLE);
		 
	}

	/**
	 * Any version change drops the table with every row. addFixedAHadith refills it only because
	 * the table is then empty.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int intOldVersion, int intNewVersion) {
		 // Drop older table if existed
       db.execSQL("DROP TABLE IF EXISTS " + strTABLENAME);
        // Create tables again
       onCreate(db);
		
	}
	
	
	/**
	 * Method to add the fixed hadith into database if the table is empty
	 */
	 public void addFixedAHadith() 
	    {	
				// check already row exist or not
				boolean blHadithExist = isAlreadyHadithExist();
				// Seeding runs only on an empty table, so calling this on every start inserts the
				// fixed list once.
				if(!blHadithExist)
				{
					int count = 0;
					Log.d("FFFF", "RRRR");
		    		// Get fixed hadith list each sifat
		    		 getFixedHadith  =  new GetFixedHadith();
		    		// Insert hadith of all sifat
		    		 count += insetHadithIntoDatabase(getFixedHadith.getAllSifatHadith().iterator());
		    		 // This total counts items taken from the iterator, so it includes rows that
		    		 // were rolled back.
		    		 Log.d("TOTAL COUNT", "Row = " + count);
				}
				
		}
	 
	 public void addFixedData()
	 {
		 
	 }

	 /**
	  * 
	  * @param strTableName
	  * @return true or false if required table exits
	  */
	 public boolean isAlreadyTableExist(String strTableName)
		{
		    SQLiteDatabase db = this.getReadableDatabase();
		    Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[] { strTableName });
		    int countRow = cursor.getCount(); 
		    cursor.close();
		    if (countRow > 0)
		    {
		    	return true;
		    }
		    else
		    {
		    	return false;
		    }    	
		}
	 
	 /**
		 * 
		 * Method is for each item to check already exist or not
		 * */
		 public boolean isAlreadyParticularRowExistForEachItem(int sifatId,int intOverAllHadithNo)
		{
			int countRow;
			String strQUERY="SELECT * FROM " +strTABLENAME + " where " +strSIFATNO + " = " 
		+ sifatId  + " and " +strOERALLSERIALNUMBER + " = " + intOverAllHadithNo;
		 
				
				 SQLiteDatabase db=this.getReadableDatabase();
				
				// The schema does not enforce uniqueness, so several rows may share this sifat and
				// overall serial number pair. Any match counts as existing.
				Cursor cursor = db.rawQuery(strQUERY, null);
				 countRow = cursor.getCount();
				cursor.close();
				if (countRow > 0)
				{
					return true;
				}
				else
				{
					return false;
				}
		}
	 	 /**
	  * Method to check whether a particular hadith row already exists
	  * @return
	  */
	public boolean isAlreadyParticularRowExist(int sifatNo,int intOverAllHadithNo)
	{
		int countRow;
		String strQUERY="SELECT * FROM " +strTABLENAME + " where " +strSIFATNO + " = " 
	+ sifatNo  + " and " +strOERALLSERIALNUMBER + " = " + intOverAllHadithNo;
	 
			
			 SQLiteDatabase db=this.getReadableDatabase();
			
			Cursor cursor = db.rawQuery(strQUERY, null);
			 countRow = cursor.getCount(); 
			cursor.close();
			
			if (countRow > 0)
			{
				return true;
				
			}
			else
			{
				return false;
			}
	}
	 
	/*
	 * Method to get latest update time stamp of a sifat
	 */
	public Timestamp getLatestUpdateTimeHadithAndAyat(int intSifatNumber)
	{
		//String object declaration
		Long date ;
		Timestamp mn = null;
		//Set Query		
		String query = "SELECT max("+strTimeStamp+") as timestamp FROM "+strTABLENAME+" where intSifatNo="+intSifatNumber;
				
		SQLiteDatabase db=this.getReadableDatabase();
		Cursor c = db.rawQuery(query, null);
		    if (c != null  ) {
		        c.moveToFirst();
		    }
		    
		    	Log.d("Product row", c.getCount() + "  "+c);
		    	// max() over no rows still yields one row holding NULL, so this branch runs
		    	// whenever the query succeeds.
		    	if (c.moveToFirst()) {	        	
		    		
		        	// The alias equals strTimeStamp, so getColumnIndex finds the aggregate result
		        	// under that name.
		        	date = c.getLong(c.getColumnIndex(strTimeStamp));	
		        	mn = new Timestamp(date);

		    }
		    c.close();
		    
			return mn;		
	}
	
	/*
	 * Method to get the over all serial number of a hadith, -1 if not found
	 */
	public int getOverSerialNumber(int intSifatNo,int hadithNember)
	{
		// Maps the per-sifat hadith_serial_no to intOverAllSerialNo, which is the key used by
		// getHadith and deleteToDo. The result is -1 when no row matches; if several match, the
		// first returned row wins.
		int OverallSerialNumber = -1;
		//Set Query	
		String query = "SELECT "+strOERALLSERIALNUMBER+" FROM "+strTABLENAME+" where "+strSIFATNO+" = "+intSifatNo+" and hadith_serial_no = " + hadithNember;
				
		SQLiteDatabase db=this.getReadableDatabase();
		Cursor c = db.rawQuery(query, null);
		    if (c != null  ) {
		        c.moveToFirst();
		    }
		    
		    	Log.d("Product row", c.getCount() + "  "+c);
		    	if (c.moveToFirst()) {	        	
		    		
		        	OverallSerialNumber = c.getInt(c.getColumnIndex(strOERALLSERIALNUMBER));	

		    }
		    c.close();
		    
			return OverallSerialNumber;		
	}
	
	
	/**
	 * Method to get latest time stamp for each particular item
	 * @param intSifatNo
	 * @param hadithNember
	 * @return
	 */
	public Timestamp getLatestUpdateTimeForEachItem(int intSifatNo,int hadithNember)
	{
		//String object declaration
		Long date ;
		Timestamp mn = null;
		// This alias must match the name passed to getColumnIndex below.
		String strTimestamp = "timestamp";
		//Set Query	
		String query = "SELECT max("+strTimeStamp+") as " + strTimestamp + " FROM "+strTABLENAME+" where "+strSIFATNO+" = "+intSifatNo+" and hadith_serial_no = " + hadithNember;
				
		SQLiteDatabase db=this.getReadableDatabase();
		Cursor c = db.rawQuery(query, null);
		    if (c != null  ) {
		        c.moveToFirst();
		    }
		    
		    	Log.d("Product row", c.getCount() + "  "+c);
		    	if (c.moveToFirst()) {	        	
		    		
		        	date = c.getLong(c.getColumnIndex(strTimestamp));	
		        	mn = new Timestamp(date);

		    }
		    c.close();
		    
			return mn;		
	}
	
	
	/**
	 * Method to get latest time stamp of a sifat
	 * @param intItemId
	 * @return
	 */
	public Timestamp getLatestUpdateTime(int intItemId)
	{
		//String object declaration
		Long date ;
		Timestamp mn = null;
		String strTimestamp = "timestamp";
		//Set Query	
		String query = "SELECT max("+strTimeStamp+") as " + strTimestamp + " FROM "+strTABLENAME+" where "+strSIFATNO+" = "+intItemId;
				
		SQLiteDatabase db=this.getReadableDatabase();
		Cursor c = db.rawQuery(query, null);
		    if (c != null  ) {
		        c.moveToFirst();
		    }
		    
		    	Log.d("Product row", c.getCount() + "  "+c);
		    	if (c.moveToFirst()) {	        	
		    		
		        	date = c.getLong(c.getColumnIndex(strTimestamp));	
		        	mn = new Timestamp(date);

		    }
		    c.close();
		    
			return mn;		
	}
	
	/**
	 * Method to delete each updated hadith
	 * @param sifatNo
	 * @param Id
	 */
	public void deleteToDo(int sifatNo,long Id)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        // Rows are matched by sifat and overall serial number, not by id, so every row sharing
        // that pair is removed.
        db.delete(strTABLENAME,strSIFATNO + " = ? and "+ strOERALLSERIALNUMBER + " = ?",
                new String[] { String.valueOf(sifatNo), String.valueOf(Id)});

    }

	/**
	 * function to insert row one by one 
	 * @param itrMother
	 * @return number of rows processed
	 */
	public int insetHadithIntoDatabase(Iterator itrMother)
    {
          SQLiteDatabase db = this.getWritableDatabase();
          int intCount=0;

          // Stops waiting for disk syncs on this connection to speed up the bulk insert. The
          // setting lasts until the database is closed in the finally block.
          db.execSQL("PRAGMA synchronous = OFF");

          // Column indexes are looked up once and reused for every row.
          DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(db, strTABLENAME);
          final int intSifatCol = ih.getColumnIndex(strSIFATNO);
          final int intHadithCol = ih.getColumnIndex(strHADITH);
          final int intHadithinbanglaCol = ih.getColumnIndex(strHADITHINBANGLA);
          final int intHadithsectionCol = ih.getColumnIndex(strHADITHSECTION);
          final int intTypeCol = ih.getColumnIndex(strTYPE);
          final int intHadithSeriCol = ih.getColumnIndex(strHADITHSERIALNO);
          final int intOverAllSerialNumber= ih.getColumnIndex(strOERALLSERIALNUMBER);
          final int intQuranTextCol = ih.getColumnIndex(strARABICTEXT);
          final int intTimeStamp = ih.getColumnIndex(strTimeStamp);
          Log.d("DD", "DD");

          // All rows go in one transaction. Any exception, including a null text reaching trim,
          // skips setTransactionSuccessful, and endTransaction then rolls back every insert.
          db.beginTransaction();
          try {
                   while(itrMother.hasNext())
                   {
                   	// The counter increases before the insert, so it reports items read, not rows
                   	// written.
                   	intCount += 1;
                   	aHadith = (AHadith) itrMother.next();   
                             ih.prepareForInsert();

                            ih.bind(intSifatCol, aHadith.getSifat_no());
                            // English, Bangla and section text are trimmed before encryption. The
                            // Arabic text is encrypted untrimmed.
                            ih.bind(intHadithCol,  SimpleCrypto.encrypt(strENCRYPTIONKEY,aHadith.getHadith().trim()));
                            ih.bind(intHadithinbanglaCol, SimpleCrypto.encrypt(strENCRYPTIONKEY,aHadith.getHadithInBangla().trim()));
                            ih.bind(intHadithsectionCol,  SimpleCrypto.encrypt(strENCRYPTIONKEY,aHadith.getHadithSection().trim()));
                            ih.bind(intTypeCol, aHadith.getType());
                            ih.bind(intHadithSeriCol, aHadith.getHadith_serial_no());
                            ih.bind(intOverAllSerialNumber, aHadith.getOverAllHadith_serial_no());
                            ih.bind(intQuranTextCol,  SimpleCrypto.encrypt(strENCRYPTIONKEY,aHadith.getArabicText()));
        				    ih.bind(intTimeStamp, aHadith.getTimeStamp());
        				  
                            ih.execute();                    
                   } // while
                   db.setTransactionSuccessful();
          } // try
          catch (Exception e) 
          {
                    e.printStackTrace();
          }
          finally 
          {
                    ih.close();
                    db.endTransaction();
                    // SQLiteOpenHelper reopens the database on the next getReadableDatabase or
                    // getWritableDatabase call.
                    db.close();
          }
          return intCount;
     }
	
	public void getAllHadith()
	{
		// log the time stamp of every row
		String queryProducts = "SELECT * FROM " + strTABLENAME;
		 SQLiteDatabase db=this.getReadableDatabase();
		    Cursor cursor = db.rawQuery(queryProducts, null);
	    	cursor.getCount();
		    if (cursor.moveToFirst()) 
		    {
		        do
		        {
		        	// A failure on one row is logged and the loop moves on to the next row.
		        	try {
		        		Log.d("TimestampHadith",cursor.getLong(cursor.getColumnIndex(strTimeStamp))+"");
					} catch (Exception e) {
						e.printStackTrace();
					}
		        	 
		        }while (cursor.moveToNext());
		    }		
		    cursor.close();
	}
	
	
	/**
	 * Method to check whether any hadith already exists
	 * @return
	 */
	public boolean isAlreadyHadithExist()
	{

		String queryProducts = "SELECT * FROM " + strTABLENAME;
		 SQLiteDatabase db=this.getReadableDatabase();
		    int countRow;
		    Cursor cursor = db.rawQuery(queryProducts, null);
		     countRow = cursor.getCount(); 
		     cursor.close();
			if (countRow > 0)
			{
				return true;
				
			}
			else
			{
				return false;
			}
	}

	
	/**
	 * Always returns seven elements in this order: English, Bangla, section, column 5, Arabic,
	 * type, serial number. intSerialNo is matched against intOverAllSerialNo. When no row matches,
	 * every element is null. If a decrypt throws, that field and all later ones stay null.
	 */
	public Vector<String> getHadith(int intSifatNo,int intSerialNo)
	{
		Log.d("countWW", "FF");
		String strEnglishHadith=null;
		String strBanglaHadith = null;
		String strHadithSection=null;
		String strQuranVerse=null;		
		String strArabicText = null;
		String strHadithType = null;
		String strHadithSerialNumber=null;
		
		Vector<String> vctHoldHadith = new Vector<String>();
		String queryProducts = "SELECT * FROM " + strTABLENAME + " WHERE " +strSIFATNO  + " = " + intSifatNo + " and " +strOERALLSERIALNUMBER + " = " + intSerialNo ;
	 	 SQLiteDatabase db=this.getReadableDatabase();
		    Cursor cursor = db.rawQuery(queryProducts, null);
	    if (cursor.getCount() > 0)
	    {
	    	Log.d("count", cursor.getCount()+"");
	    	cursor.moveToFirst();
	    	
			try 
			{				
				 // These positions follow the CREATE TABLE order given at the column names.
				 strEnglishHadith = SimpleCrypto.decrypt(strENCRYPTIONKEY, cursor.getString(2));
				 strBanglaHadith = SimpleCrypto.decrypt(strENCRYPTIONKEY, cursor.getString(3));
				 strHadithSection = SimpleCrypto.decrypt(strENCRYPTIONKEY, cursor.getString(4));
				 strQuranVerse = cursor.getString(5);
			     strArabicText = SimpleCrypto.decrypt(strENCRYPTIONKEY,cursor.getString(8));
			     strHadithType = cursor.getString(5);
			     strHadithSerialNumber = cursor.getInt(6)+"";
			     Log.d("Hadith Number", cursor.getInt(6)+"");
				
			} catch (Exception e) {
				e.printStackTrace();
			}
	    	
			Log.d("vHadith Holder", cursor.getString(4));
	    }
	    cursor.close();
	    
	    vctHoldHadith.addElement(strEnglishHadith);
	    vctHoldHadith.addElement(strBanglaHadith);
	    vctHoldHadith.addElement(strHadithSection);
	    vctHoldHadith.addElement(strQuranVerse);
	    vctHoldHadith.addElement(strArabicText);
	    vctHoldHadith.addElement(strHadithType);
	    vctHoldHadith.addElement(strHadithSerialNumber);
	    
	    return vctHoldHadith;
	}
	
	/**
	 * Method to get total row number 
	 * @param intSifatNo
	 * @return
	 */
	public int getTotalHadithOfEachSifat(int intSifatNo)
	{
		String queryProducts = "SELECT  Hadith FROM " + strTABLENAME + " WHERE " +strSIFATNO  + " = " + intSifatNo ;
		SQLiteDatabase db=this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(queryProducts, null);
	    int intCount = cursor.getCount();
	    cursor.close();
	    return intCount;
	}

	/**
	 * Method to get total hadith number 
	 * @param intSifatNo
	 * @return
	 */
	public int getTotalHadithNumberBySifat(int intSifatNo,String strType)
	{
		Log.d("sifat", intSifatNo+"");
		// Only the type is bound as a parameter. The sifat number is concatenated, but it is an
		// int, so only digits enter the SQL.
		String queryProducts = "SELECT * FROM " + strTABLENAME + " WHERE " +strSIFATNO  + " = " + intSifatNo + " and " + strTYPE + "=?";
						
		SQLiteDatabase db=this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(queryProducts, new String[] { String.valueOf(strType) });
	    int intCount = cursor.getCount();
	    cursor.close();
	    return intCount;
	}

	/**
	 * Method to get total hadith number 
	 * @param intSifatNo
	 * @return
	 */
	public int getTotalHadithNumberBySifatAndType(int intSifatNo,String strType)
	{
		Log.d("sifat", intSifatNo+"");
		String queryProducts = "SELECT * FROM " + strTABLENAME + " WHERE " +strSIFATNO  + " = " + intSifatNo + " and " + strTYPE + "=?";
				
		SQLiteDatabase db=this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(queryProducts, new String[] { String.valueOf(strType) });
	    int intCount = cursor.getCount();
	    cursor.close();
	    return intCount;
	}
	
	/**
	 * Method to search any
	 * @param strHadithText
	 * @return
	 */
	public Vector<Vector> searchHadithByText(String strHadithText)
	{
		// The Hadith column holds ciphertext, so every row is read and its decrypted text matched.
		String query="SELECT * FROM " + strTABLENAME + " ORDER BY "+strSIFATNO +" ASC, " + strHADITHSERIALNO + " ASC ";

		SQLiteDatabase db=this.getReadableDatabase();
		    // strHadithText is used unchanged as the LIKE pattern, so the caller supplies any %
		    // wildcards.
		    Cursor cursor = db.rawQuery(query, null);
		    Pattern patLike = likePattern(strHadithText);
		    vctHoldArraList = new Vector();
		    // Move to first row
		    cursor.moveToFirst();
		    // The count check keeps the do-while from reading a row when the result is empty.
		    if (cursor.getCount() > 0) 
		    {
		        do
		        {
		        	// one vector per row: id, sifat number, English, Bangla
		        	vctHoldHadid = new Vector();
		        	try 
		        	{
		        		String strHadith = SimpleCrypto.decrypt(strENCRYPTIONKEY, cursor.getString(2));
		        		if (!patLike.matcher(strHadith).matches())
		        			continue;
		        		vctHoldHadid.addElement(cursor.getString(0));
		        		vctHoldHadid.addElement(cursor.getString(1));
		        		vctHoldHadid.addElement(strHadith);
		        		vctHoldHadid.addElement(SimpleCrypto.decrypt(strENCRYPTIONKEY, cursor.getString(3)));
		        		vctHoldArraList.addElement(vctHoldHadid);
					} catch (Exception e) {
						e.printStackTrace();
					}
		        }
		        while (cursor.moveToNext());
		    }
		    cursor.close();
		    return vctHoldArraList;
	}
	
	
	/**
	 * Method to search hadith by text
	 * @param strHadithText
	 * @return
	 */
public String searchOnlyHadithByText(String strHadithText)
{
	strGetHadith="";
	
	String strHtml = "<font color=green>" + strHadithText + "</font>"; 
	
	// Index 0 is blank so that intSifatNo values 1 to 7 index names directly. Any value outside 0
	// to 7 throws ArrayIndexOutOfBoundsException.
	String[] qualitynameString = { "","KALIMAH TAIYYIBAH", "SALAH" , "'ILM AND DHIKR" , "IKRAM-UL-MUSLIMIN" ,"IKLAS","DA'WAT AND TABLIGH","AVOIDING THE IRRELEVANT"};					        
	int intIndex = 1;
		// The Hadith column holds ciphertext, so every row is read and its decrypted text matched.
		String query="SELECT Hadith,intSifatNo,hadith_serial_no FROM " + strTABLENAME;		
		
		SQLiteDatabase db=this.getReadableDatabase();
		
		// The surrounding % signs match the text anywhere in the Hadith. A % or _ inside
		// strHadithText still acts as a wildcard.
		Cursor cursor = db.rawQuery(query, null);
		Pattern patLike = likePattern("%" + strHadithText + "%");
		
		// Move to first row
		    cursor.moveToFirst();
		    if (cursor.getCount() > 0) 
		    {
		        do
		        {
		        	try 
		        	{
		        		String strHadith = SimpleCrypto.decrypt(strENCRYPTIONKEY, cursor.getString(0));
		        		if (!patLike.matcher(strHadith).matches())
		        			continue;
		        	// Each hit is appended as "index . NAME-serial<br>text<br><br>", for example
		        	// "1 . SALAH-3<br>…<br><br>" for a row with intSifatNo 2 and serial 3; the
		        	// search text in it is wrapped in the green font, whatever its case.
		        	strGetHadith += intIndex + " . " + qualitynameString[Integer.parseInt(cursor.getString(1))] + "-" + cursor.getString(2) +"<br>"
		        			+ strHadith.replaceAll("(?i)" + Pattern.quote(strHadithText), Matcher.quoteReplacement(strHtml)) + "<br><br>";		        	
		        	
		        	intIndex ++;
		        	} catch (Exception e) {
		        		e.printStackTrace();
		        	}
		        }while (cursor.moveToNext());
		    }
		    
		   db.close();
		   Log.d("search Hadit", cursor.getCount()+ "");
		   cursor.close();
		   return strGetHadith;
	}
	
/**
 * The regular expression that matches what SQLite's LIKE matches: % any run of characters, _ any
 * one, ASCII letters in either case.
 */
private static Pattern likePattern(String strLike)
{
	return Pattern.compile("(?is)" + Pattern.quote(strLike).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q"));
}

/**
 * Method to get arabic text of each hadith
 */
	
public String getArabicText(int intSifatNo,int intHadithNo,String strType)
{
	
	String strArabicText = "";
		String query="SELECT " + strARABICTEXT+ "  FROM " + strTABLENAME + " WHERE " +strSIFATNO  + " = " + intSifatNo  + " and " +strHADITHSERIALNO + " = " + intHadithNo + " and "+strTYPE+"=?";		
		
		SQLiteDatabase db=this.getReadableDatabase();
		
		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(strType) });
		 if (cursor.getCount() > 0) 
		    {
			Log.d("count", cursor.getCount()+"");
	    	cursor.moveToFirst();
	    	        	
			
		   db.close();
		   }
		 cursor.close();
		return strArabicText;
	}
}
