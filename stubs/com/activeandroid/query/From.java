/*
 * Working replacement for ActiveAndroid's From, which no registry serves: builds and runs a
 * SELECT or DELETE on a Model's table; where() values are bound as parameters, booleans as 1/0.
 */
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class From {
	private final String verb;
	private final Class<? extends Model> type;
	private String where = "";
	private String orderBy = "";
	private String limit = "";
	private final List<String> args = new ArrayList<String>();

	From(String verb, Class<? extends Model> type) {
		this.verb = verb;
		this.type = type;
	}

	public From where(String clause, Object... values) {
		where = " WHERE " + clause;
		for (Object value : values) {
			args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
		}
		return this;
	}

	public From orderBy(String order) {
		orderBy = " ORDER BY " + order;
		return this;
	}

	public From limit(int count) {
		limit = " LIMIT " + count;
		return this;
	}

	/** The rows found; null for a DELETE. */
	@SuppressWarnings("unchecked")
	public <T extends Model> List<T> execute() {
		SQLiteDatabase db = ActiveAndroid.getDatabase(type);
		String sql = verb + " FROM " + ActiveAndroid.tableName(type) + where;
		if (verb.equals("DELETE")) {
			db.execSQL(sql, args.toArray());
			return null;
		}
		List<T> rows = new ArrayList<T>();
		Cursor cursor = db.rawQuery(sql + orderBy + limit, args.toArray(new String[0]));
		try {
			while (cursor.moveToNext()) {
				rows.add((T) Model.load(type, cursor));
			}
		} finally {
			cursor.close();
		}
		return rows;
	}

	public <T extends Model> T executeSingle() {
		List<T> rows = limit(1).execute();
		return rows.isEmpty() ? null : rows.get(0);
	}
}
