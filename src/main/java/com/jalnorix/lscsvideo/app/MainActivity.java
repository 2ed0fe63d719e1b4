/*
 * Launch step: fills the shared configuration, starts HomeActivity and finishes itself so back
 * does not return here.
 */
package com.jalnorix.lscsvideo.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AppConfig.configure();
		Intent intent = new Intent(MainActivity.this, HomeActivity.class);
		startActivity(intent);
		finish();
	}

}
