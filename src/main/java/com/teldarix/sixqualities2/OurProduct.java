/*
 * Lists three other apps and opens the store page of the one whose button is tapped by starting an
 * ACTION_VIEW intent. The activity itself handles the clicks for all three buttons, and onClick
 * chooses the link by view id. Pressing back opens the home screen, then the key goes on to the
 * default handling.
 */
package com.teldarix.sixqualities2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

public class OurProduct extends Activity implements View.OnClickListener {
	
	
	Button btnSkillCheckLink, btnDuaLink,btnSalatAsistanceLink;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ourproduct);
		
		findViewById(R.id.btnSkillCheckLink).setOnClickListener(this);
		findViewById(R.id.btnSalatAsistanceLink).setOnClickListener(this);
		findViewById(R.id.btnDuaLink).setOnClickListener(this);
		
		
		
	}

	@Override
	public void onClick(View v) {
		// Each case starts a view intent for one store page. Ids that are not listed do nothing.
		switch (v.getId()) {
		case R.id.btnSkillCheckLink:
			Intent skillcheck = new Intent(Intent.ACTION_VIEW);
			skillcheck.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.teldarix.skillcheck"));
			startActivity(skillcheck);
			break;
			
		case R.id.btnSalatAsistanceLink:
			Intent salatassistant = new Intent(Intent.ACTION_VIEW);
			salatassistant.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.teldarix.salat_assistant"));
			startActivity(salatassistant);
			break;
			
		case R.id.btnDuaLink:
			Intent dua = new Intent(Intent.ACTION_VIEW);
			dua.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.teldarix.dua"));
			startActivity(dua);
			break;

		default:
			break;
		}
		
	}
	
	/**
	 * Same back handling as the main screen: it starts the home screen, then the key goes on to
	 * the default handling.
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
}
