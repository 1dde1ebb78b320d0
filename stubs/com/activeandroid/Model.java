/*
 * Working replacement for ActiveAndroid's Model, which no registry serves: a row of the table
 * named by @Table, its @Column fields stored as TEXT, booleans as 1/0.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;

public abstract class Model {
	private Long mId = null;

	public final Long getId() {
		return mId;
	}

	public final void save() {
		ContentValues values = new ContentValues();
		try {
			for (Field field : ActiveAndroid.columns(getClass())) {
				String name = field.getAnnotation(Column.class).name();
				Object value = field.get(this);
				if (value instanceof Boolean) {
					values.put(name, (Boolean) value ? 1 : 0);
				} else {
					// Any field that is not a boolean is written as its toString text into a TEXT
					// column, whereas ActiveAndroid stores numbers in typed columns through its
					// serializers.
					values.put(name, value == null ? null : value.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		String table = ActiveAndroid.tableName(getClass());
		if (mId == null) {
			mId = ActiveAndroid.getDatabase(getClass()).insert(table, null, values);
		} else {
			ActiveAndroid.getDatabase(getClass()).update(table, values, "Id = ?",
					new String[] { mId.toString() });
		}
	}

	public static <T extends Model> T load(Class<T> type, Cursor cursor) {
		try {
			T model = type.newInstance();
			((Model) model).mId = cursor.getLong(cursor.getColumnIndex("Id"));
			for (Field field : ActiveAndroid.columns(type)) {
				int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
				field.set(model, field.getType() == boolean.class ? (Object) (cursor.getInt(index) != 0)
						: cursor.getString(index));
			}
			return model;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
