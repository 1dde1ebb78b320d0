/*
 * Holds the app-wide instance, context and AppDbManager, all set in onCreate, and refills the
 * YoutId table from the raw data via CSVFile.
 */
package com.lorderel.reader.tools;

import android.content.Context;

import goo.console.GoConsole;

public class Global extends  GoConsole{



	private static Global mInstance;
	private static Context context;

	/**
	 * Returns null until onCreate has stored the instance.
	 */
	public static Global getInstance (){
		return getGlobalInstance();
	}

    @Override
    public void onCreate() {
        super.onCreate();
        context = this.getApplicationContext();
        mInstance = this;
		dbManager = new AppDbManager(context);
    }

	public void readData(){
		// The flag defaults to true, so the first call wipes and refills, then stores false and
		// later calls skip the reload; isHdService instead reloads on every call and resets the
		// flag to true.
		boolean firstTime = preference().getBoolean("FIRST_LIST_READING", true);
		if(isHdService()){
			getAppDbManager().removeAll();
            preference().saveBoolean("FIRST_LIST_READING", true);
            fill();
		}
		else if (firstTime ) {
			preference().saveBoolean("FIRST_LIST_READING", false);
			getAppDbManager().removeAll();
			fill();


		}
	}

	private  void fill(){
		new CSVFile(context).read();
	}

	private AppDbManager dbManager;

	public AppDbManager getAppDbManager(){
		return dbManager;
	}

	public static synchronized Global getGlobalInstance() {
        return mInstance;
    }




}
