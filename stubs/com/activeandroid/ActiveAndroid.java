/*
 * Working replacement for ActiveAndroid, which no registry serves: a small ORM over Android's
 * SQLite. One database per running Application; each Model's table is created on first use.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ActiveAndroid {
	private static Context context;
	private static SQLiteDatabase database;
	private static final Set<Class<?>> tables = new HashSet<Class<?>>();

	private ActiveAndroid() {
	}

	public static synchronized void initialize(Context ctx) {
		Context app = ctx.getApplicationContext();
		if (app != context) {
			if (database != null) {
				database.close();
			}
			context = app;
			database = app.openOrCreateDatabase("Application.db", Context.MODE_PRIVATE, null);
			tables.clear();
		}
	}

	/** The database, with the table of the given model created. */
	public static synchronized SQLiteDatabase getDatabase(Class<? extends Model> type) {
		// This stub creates a table on its model's first use. ActiveAndroid creates all tables
		// when the database is created.
		if (tables.add(type)) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableName(type)
					+ " (Id INTEGER PRIMARY KEY AUTOINCREMENT");
			for (Field field : columns(type)) {
				sql.append(", ").append(field.getAnnotation(Column.class).name())
						.append(field.getType() == boolean.class ? " INTEGER" : " TEXT");
			}
			database.execSQL(sql.append(")").toString());
		}
		return database;
	}

	public static String tableName(Class<?> type) {
		return type.getAnnotation(Table.class).name();
	}

	static List<Field> columns(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : type.getDeclaredFields()) {
			if (field.isAnnotationPresent(Column.class)) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}
}
