/*
 * ActiveAndroid model of one video, stored as a row of the "YoutIds" table. Each field is kept in
 * the column that its @Column names. getId is inherited from Model and is the table row id, which
 * is separate from the youtId string.
 */
package com.lorderel.reader.tools;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "YoutIds")
public class YoutId extends Model {

	/**
	 * May be empty. The list and the reader then show a fallback built from the row id.
	 */
	@Column(name = "title")
	private String title;

	@Column(name = "youtId")
	private String youtId;

	@Column(name = "image")
	private String image;

	@Column(name = "time")
	private String time;

	/**
	 * Stored as 1 or 0, so a query on this column must bind a Boolean or a matching number.
	 */
	@Column(name = "favori")
	private boolean favori;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getYoutId() {
		return youtId;
	}

	public void setYoutId(String youtId) {
		this.youtId = youtId;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public boolean isFavori() {
		return favori;
	}

	public void setFavori(boolean favori) {
		this.favori = favori;
	}
}
