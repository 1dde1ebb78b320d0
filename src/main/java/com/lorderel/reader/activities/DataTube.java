/*
 * Builds a block of text from the titles of the given records: it visits them in a shuffled index
 * order and adds each title followed by ". ", with a blank line after every tenth title.
 */
package com.lorderel.reader.activities;

import com.lorderel.reader.tools.YoutId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataTube {

	public String content(List<YoutId> phrases) {
		String content = "";
		List<String> list = phrases(phrases);
		List<Integer> table = generateInt(list.size());
		int y = 0;
		for (int i = 0; i < list.size(); i++) {
			content += list.get(table.get(i)) + ". ";
			y++;
			if(y%10 == 0){
				content+="\n\n";
			}
			// y*10 first goes past 500 at y = 51, so at most 51 titles are written; setting i to
			// the list size ends the loop.
			if(y*10>500){
				i = list.size();
			}
		}
			
		return content;
	}
	
	private List<Integer> generateInt(int size){
		List<Integer> table = new ArrayList<Integer>();
		for(int i=0; i<size; i++){
			table.add(i);
		}
		Collections.shuffle(table);
		return table;
	}
	
	
	private List<String> phrases(List<YoutId> list){
		List<String> phrases = new ArrayList<String>();
		for (YoutId youtId : list) {
			phrases.add(youtId.getTitle());
		}
		return phrases;
	}
	
}
