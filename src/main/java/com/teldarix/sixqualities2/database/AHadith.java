package com.teldarix.sixqualities2.database;

/**
 * Holds one row of the muntakhab_hadith table. insetHadithIntoDatabase calls trim on the English,
 * Bangla and section text, so those three must be non-null when the row is inserted.
 */
public class AHadith {
	
	
	//variables 
		private int intSifatNo ; // Sifat No
		private String strQuranHadithInEnglish; // Hadith in English
		private String strQuranHadithInBangla; // Hadith in Bangla
		private int intHadithSerialNo; // Serial no of each sifat no
		private String strHadithSection ; // Hadith section
		private String strType; // Hadith type
		/**
		 * DatabaseHandler finds, checks and deletes rows by this number together with the sifat
		 * number.
		 */
		private int intOverAllSerialNo; // hadithno for each hadith or quran
		// verses
		private String strQuranHadithAbicText; // verse for Quran and Hadith
		/**
		 * Read back by DatabaseHandler as max(timestamp) and wrapped in java.sql.Timestamp, which
		 * treats it as milliseconds since the epoch.
		 */
		private long longTimeStamp;

		// constructor
		
		public AHadith(int sifat_no, String hadith, String hadithinbangla,String hadithsection,String type,int hadith_serial_no,int overAllSerialNo,String arabictext,long timeStamp) {            
	        this.intSifatNo = sifat_no;
	        this.strQuranHadithInEnglish = hadith;
	        this.strQuranHadithInBangla = hadithinbangla;
	        this.intHadithSerialNo = hadith_serial_no;
	        this.strHadithSection = hadithsection;
	        this.strType = type;       
	        this.intOverAllSerialNo = overAllSerialNo;
	        this.strQuranHadithAbicText = arabictext;
	        this.longTimeStamp=timeStamp;
	        
	    }
		
		// getters and setters
	    
	    // getting sifat no
	    public int getSifat_no(){
	        return this.intSifatNo;
	    }
	    
	    // setting sifat no 
	    public void setSifat_no(int sifat_no){
	        this.intSifatNo = sifat_no;
	    }
	    
	    // getting hadith or quran in bangla
	    public String getHadithInBangla(){
	        return this.strQuranHadithInBangla;
	    }
	    
	    // setting hadith in bangla
	    public void setHadithInBangla(String hadithinbangla){
	        this.strQuranHadithInBangla = hadithinbangla;
	    }
	    	    
	    // getting  hadith in english
	    public String getHadith(){
	        return this.strQuranHadithInEnglish;
	    }
	    
	    // setting hadith in english
	    public void setHadith(String hadith){
	        this.strQuranHadithInEnglish = hadith;
	    }
	    
	 // getting hadith section 
	    public String getHadithSection(){
	        return this.strHadithSection;
	    }
	    
	    // setting hadith section
	    public void setHadithSection(String hadithsection){
	        this.strHadithSection = hadithsection;
	    }
	    
	    //get hadith serial no 
	    public int getHadith_serial_no(){
	        return this.intHadithSerialNo;
	    }
	    
	    // Set hadith over all serial no
	    public void setOverAllHadith_serial_no(int overAll_serial_no){
	    	this.intOverAllSerialNo = overAll_serial_no;
	    }
	    
	    // get hadith type 
	    public String getType(){
	        return this.strType;
	    }
	    
	    // set hadith type 
	    public void setType(String type){
	        this.strType = type;
	    }
	    
	    // set hadith serial no
	    public void setHadith_serial_no(int hadith_serial_no){
	        this.intHadithSerialNo = hadith_serial_no;
	    }
	    
	 // get hadith over all serial no
	    public int getOverAllHadith_serial_no(){
	    	return this.intOverAllSerialNo;
	    }
	    
	    // set hadith arabic text
	    public void setArabicText(String arabictext){
	        this.strQuranHadithAbicText=arabictext;
	    }
	    // get hadith arabic text
	    public String getArabicText(){
	        return this.strQuranHadithAbicText;
	    }
	    // set hadith time stamp
	    public void setTimeStamp(long longTimeStamp){
	        this.longTimeStamp = longTimeStamp;
	    }
	    // get hadith time stamp
	    public long getTimeStamp(){
	        return this.longTimeStamp;
	    }

}
