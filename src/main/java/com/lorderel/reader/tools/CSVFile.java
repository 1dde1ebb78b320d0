/*
 * Turns the raw data resource into saved YoutId rows, one per line, applying GoConsole's dec to
 * each whole line and again to each semicolon-separated field. The stream opened in the
 * constructor is closed at the end of read, so one instance serves one read.
 */
package com.lorderel.reader.tools;

import android.content.Context;

import com.lorderel.reader.R;

import goo.console.GoConsole;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CSVFile {
	private InputStream inputStream;
	private  String separateur= ";";


	public CSVFile(Context context) {
		inputStream = context.getResources().openRawResource(R.raw.data);

	}

	public void read() {
		BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
		String csvLine;

		try {
			while ((csvLine = br.readLine()) != null) {
				String[] row = GoConsole.getInstance().dec(csvLine).split(separateur);
				YoutId youtId = new YoutId();
				if( row !=null && row.length > 0){
					int i = 0;
					youtId.setTitle(GoConsole.getInstance().dec(row[i++]));

					// Field order is title, id, image, time; under isHdService the row keeps only
					// its title and the other three fields are stored as empty strings.
					if(!GoConsole.isHdService()){
						youtId.setYoutId(GoConsole.getInstance().dec(row[i++]));
						youtId.setImage(GoConsole.getInstance().dec(row[i++]));
						youtId.setTime(GoConsole.getInstance().dec(row[i++]));

					}else{
						 // the remaining fields are skipped but still read
						 String skippedId = row[i++];
						 String skippedImage = row[i++];
						 String skippedTime = row[i++];
						 youtId.setYoutId("");
						 youtId.setImage("");
						 youtId.setTime("");
					}

					youtId.save();
				}

			}
		} catch (IOException ex) {
			// IO failures while reading or closing are rethrown unchecked, so callers need no
			// catch.
			throw new RuntimeException("Error in reading CSV file: " + ex);
		}

		finally {
			try {
				inputStream.close();
			} catch (IOException e) {
				throw new RuntimeException("Error while closing input stream: " + e);
			}
		}
	}
}
