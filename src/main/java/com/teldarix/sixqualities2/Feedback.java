/*
 * Activity that lets the user type feedback and send it as email. Pressing the button hands a
 * plain-text ACTION_SEND intent, with a fixed subject and recipient and the typed text as body, to
 * a chooser; a toast covers the case where no app can take it. The back key opens the home screen.
 */
package com.teldarix.sixqualities2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Feedback extends Activity 
{
	String 	strEmailAddress;
    String strSenderSubject;
    String strHaditNumber;
    String strQualityName;
    String strfeedbackInput;
    EditText edtFeedbackInput;
    EditText edtEmailAddress;
    EditText edtSenderSubject;
    Button btnEmailSend;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		btnEmailSend=(Button) findViewById(R.id.buttonFeedBack);
		// The click listener reads from this local view, looked up once here.
		EditText edtFeedbackInput = (EditText) findViewById(R.id.editTextFeedbackText);
		

		btnEmailSend.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
								
				// Read on each click, so the latest text is sent, empty text included.
				strfeedbackInput =  edtFeedbackInput.getText().toString();
			
				// compose an email
				Intent itnSendEmailIntent = new Intent(android.content.Intent.ACTION_SEND);
		        //set the type of email
				itnSendEmailIntent.setType("text/plain");
		        //set the body of the email to the member field
				itnSendEmailIntent.putExtra(Intent.EXTRA_SUBJECT, "User feedback from Six Qualities");
				itnSendEmailIntent.putExtra(Intent.EXTRA_TEXT,  strfeedbackInput);
				// this is the targeted email address 
		        itnSendEmailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});

		        try 
		        {
		            // createChooser lets the user pick an app each time; with none able to handle
		            // it, startActivity throws and the toast is shown.
		            startActivity(Intent.createChooser(itnSendEmailIntent, "Send Via"));
		        } catch (ActivityNotFoundException e) 
		        {
		            Toast.makeText(getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
		        }
		  
			}
		});
		
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.feedback, menu);
		return true;
	}
	/**
	 * Starts HomeActivity on back, then still passes the event to the superclass, so the default
	 * back handling also runs.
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

}
