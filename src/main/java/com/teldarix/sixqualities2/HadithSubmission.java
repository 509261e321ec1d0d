/*
 * Activity for emailing a proposed hadith text for a given quality and hadith number. On each
 * click it reads the quality from the spinner, maps it to a number with getQualityNumber, parses
 * the typed hadith number, and asks DatabaseHandler how many type "H" entries that quality has. A
 * number in range leads to an ACTION_SEND chooser with a fixed subject and recipient; anything
 * else opens an alert asking for a correct number. The back key opens the home screen.
 */
package com.teldarix.sixqualities2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.teldarix.sixqualities2.database.DatabaseHandler;

public class HadithSubmission extends Activity 
{
	String 	strEmailAddress;
    String strSenderSubject;
    String strHaditNumber;
    String strQualityName;
    String strHaditInput;
    Button btnEmailSend;
    
    /**
     * intSifatNo, intHadithNumber and intActualHadith are refilled on each click and hold the
     * values of the last check.
     */
    int intSifatNo;
    int intHadithNumber;
    int intActualHadith;
    DatabaseHandler databaseHandler;
    EditText edtEmailAddress;
    EditText edtSenderSubject;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hadithsubmission);
		btnEmailSend=(Button) findViewById(R.id.btnStartDownload);
		databaseHandler=new DatabaseHandler(getApplicationContext());
		EditText edtHaditNumber = (EditText) findViewById(R.id.editTextHadithNumber);
		EditText edtHaditInput  = (EditText) findViewById(R.id.editTextHadithSubmission);
		// Declared final because the anonymous listener below reads it.
		final Spinner spnQualityName=(Spinner) findViewById(R.id.spnQualityNameHadithSubmission);


		btnEmailSend.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				strHaditNumber =  edtHaditNumber.getText().toString();
				Log.d("strHaditNumber", strHaditNumber);
				strHaditInput = edtHaditInput.getText().toString();
				Log.d("strHaditInput", strHaditInput);
				strQualityName = spnQualityName.getSelectedItem().toString();
				Log.d("strQualityName", strQualityName);
				
				intSifatNo = getQualityNumber(strQualityName);
				try
				{
					intHadithNumber = Integer.valueOf(strHaditNumber);
				}
				catch (NumberFormatException e)
				{
					//A missing or unreadable number is treated as out of index.
					intHadithNumber = Integer.MAX_VALUE;
				}
				Log.d("intSifatNo", String.valueOf(intSifatNo));
				// Count of hadith rows of type "H" for the quality; it is the upper bound for the
				// check below.
				intActualHadith=databaseHandler.getTotalHadithNumberBySifatAndType(intSifatNo, "H");
				Log.d("intActualHadith", String.valueOf(intActualHadith));
				
				
				// Hadith numbers run from 1 to the quality's count.
				if(intHadithNumber > 0 && intHadithNumber<=intActualHadith)//Verifying the index number entered to the data base is not out of index.
				{
					// The raw typed text of the number is copied, so input "05" passes the check
					// as 5 but appears as "05", e.g. "SALAT ,Hadith number:05" followed by a blank
					// line and the submitted text.
					strHaditInput=strQualityName+" ,Hadith number:"+strHaditNumber+"\n\n"+strHaditInput;
					Intent itnSendEmailIntent = new Intent(android.content.Intent.ACTION_SEND);
					//set the type of email
					itnSendEmailIntent.setType("text/plain");
					itnSendEmailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Hadith submission from Six Qualities");
					itnSendEmailIntent.putExtra(Intent.EXTRA_TEXT, strHaditInput);
					// this is the targeted email address 
					itnSendEmailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});

					try 
					{
						startActivity(Intent.createChooser(itnSendEmailIntent, "Send Via"));
					} 
					catch (ActivityNotFoundException e) 
					{
						Toast.makeText(getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
					}		
					
			
				}
				else
				{
					//Showing the alertion window.
					AlertDialog.Builder builder2 = new AlertDialog.Builder(HadithSubmission.this);
				    builder2.setTitle("Out Of Index Number");
				    builder2.setMessage("Please, input the correct Hadith Number");
					// Pressing Ok only cancels the dialog, leaving the typed values in place for
					// correction.
					builder2.setPositiveButton("Ok",
							new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{

									dialog.cancel();

								}
							});
						builder2.create();
						builder2.show();
				}
			
			}
		});
		
		
	}
	/**
	 * Click handler for the radio buttons; when the clicked one is checked, strQualityName gets
	 * that button's label, and other ids or an unchecked button change nothing.
	 */
	public void onPressed(View view) 
	{
		// Is the button now checked?
		 boolean checked = ((RadioButton) view).isChecked();
		 // Check which radio button was clicked
		 switch(view.getId()) 
		 {
		  case R.id.rbArabic:
		   if (checked)
			   strQualityName="Arabic text verse";
		   break;
		  case R.id.rbBangla1:
		   if (checked)
			   strQualityName="Bangla text verse";
		   break;
		  case R.id.rbEnglish1:
		  if (checked)
			  strQualityName="English text verse";
		   break;
		  }
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.hadith_submission, menu);
		return true;
	}
	/**
	 * Same back-key handling as Feedback: HomeActivity is started, then the event still goes to
	 * the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{			
			Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
			startActivity(intent);					
			
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Compares ignoring case, so "salat" gives 2; the six known names give 1 to 6 in the order
	 * listed and any other text gives 7.
	 */
	int getQualityNumber(String strQuality)
	{
		if(strQuality.equalsIgnoreCase("KALIMAH TAIYYIBAH"))
			return 1;
		else if(strQuality.equalsIgnoreCase("SALAT"))
			return 2;
		else if(strQuality.equalsIgnoreCase("'ILM AND DHIKR"))
			return 3;
		else if(strQuality.equalsIgnoreCase("IKRAM-UL-MUSLIM"))
			return 4;
		else if(strQuality.equalsIgnoreCase("IKHLAS"))
			return 5;
		else if(strQuality.equalsIgnoreCase("DA'WAT AND TABLIGH"))
			return 6;

		return 7;
	}
	



}
