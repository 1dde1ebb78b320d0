/*
 * Shows the splash layout without a title bar and hands control to GoConsole's loading splash,
 * which targets MainActivity; when loading ends, the listener has Global read the app data.
 */
package com.lorderel.reader.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.lorderel.reader.R;
import com.lorderel.reader.tools.Global;

import goo.console.GoConsole;
import goo.console.services.activities.LoadingListener;

public class SplashScreenActivity extends Activity {

	@SuppressLint("NewApi") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		
		GoConsole.getInstance().loadingSplash(this, MainActivity.class, new LoadingListener() {
			
			@Override
			public void onLoadingEnd() {
				Global.getInstance().readData();
				
			}
		});
	}
}
