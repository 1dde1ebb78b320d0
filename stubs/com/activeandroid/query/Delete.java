/*
 * Working replacement for ActiveAndroid's Delete, which no registry serves.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
	public From from(Class<? extends Model> type) {
		return new From("DELETE", type);
	}
}
