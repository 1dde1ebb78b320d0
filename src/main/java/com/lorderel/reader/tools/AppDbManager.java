/*
 * Runs ActiveAndroid queries on the YoutId table: one row by id, all rows, rows matching the
 * favori flag, up to 40 random rows, and a delete of every row.
 */
package com.lorderel.reader.tools;

import android.content.Context;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import goo.console.services.libs.DbManager;

import java.util.List;

public class AppDbManager extends DbManager{


	public AppDbManager(Context context) {
		super(context);
	}

	public YoutId findVideo(Long id)
	{
		return new Select().from(YoutId.class).where("id = ?",id ).executeSingle();
	}


	public List<YoutId> findAllVideos()
	{
		return new Select().from(YoutId.class).execute();

	}
	public void removeAll()
	{
		new Delete().from(YoutId.class).execute();
	}

	public  List<YoutId> findRandomString(){
		// RANDOM() orders the whole table by SQLite's random function and limit then keeps at most
		// 40 rows, fewer when the table is smaller.
		return new Select().from(YoutId.class).orderBy( "RANDOM()" ).limit( 40 ).execute();
		
	}

	public  List<YoutId> findAllVideos( boolean  favori ){
		
		return new Select().from(YoutId.class)
				.where("favori = ?",favori )
				.execute();
	}
	
	
	
	
}
