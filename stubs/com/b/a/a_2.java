// Stand-in for the shrunk DbUtils-style object store that database/StepDao uses (not served):
// entities kept in real SQLite through android.database.sqlite. One table an entity class
// (its name, dots as underscores), one column a field (its name), "id" the integer key.
package com.b.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.b.a.a.c.g;
import com.b.a.b.b_2;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class a_2 {

	private final SQLiteDatabase db;
	private final Set<Class<?>> tables = new HashSet<Class<?>>();
	private boolean debug;

	private a_2(SQLiteDatabase db) {
		this.db = db;
	}

	/** Opens (or creates) the database of that name in the app's storage. */
	public static a_2 a(Context context, String dbName) {
		return new a_2(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
	}

	/** Logs each statement when on. */
	public void a(boolean debug) {
		this.debug = debug;
	}

	/** The first entity the selector matches, or null. */
	@SuppressWarnings("unchecked")
	public <T> T a(g selector) throws b_2 {
		Class<?> type = selector.getEntityType();
		try {
			ensureTable(type);
			String where = selector.getWhere();
			Cursor cursor = db.query(tableName(type), null, where.length() == 0 ? null : where,
					selector.getArgs(), null, null, null, "1");
			try {
				if (!cursor.moveToFirst()) {
					return null;
				}
				Object entity = type.getDeclaredConstructor().newInstance();
				for (Field field : columns(type)) {
					int index = cursor.getColumnIndex(field.getName());
					if (index >= 0 && !cursor.isNull(index)) {
						field.set(entity, read(cursor, index, field.getType()));
					}
				}
				return (T) entity;
			} finally {
				cursor.close();
			}
		} catch (Exception e) {
			throw new b_2(e);
		}
	}

	/** Inserts the entity and gives it its new id. */
	public void b(Object entity) throws b_2 {
		try {
			ensureTable(entity.getClass());
			ContentValues values = values(entity);
			values.remove("id");
			long id = db.insertOrThrow(tableName(entity.getClass()), null, values);
			Field idField = idField(entity.getClass());
			if (idField != null) {
				idField.set(entity, idField.getType() == long.class || idField.getType() == Long.class
						? (Object) id : (Object) (int) id);
			}
		} catch (Exception e) {
			throw new b_2(e);
		}
	}

	/** Writes the entity's columns (all, or the ones named) to its row. */
	public void a(Object entity, String... updateColumnNames) throws b_2 {
		try {
			ensureTable(entity.getClass());
			ContentValues all = values(entity);
			ContentValues values = all;
			if (updateColumnNames.length > 0) {
				values = new ContentValues();
				for (String name : updateColumnNames) {
					values.put(name, all.getAsString(name));
				}
			}
			values.remove("id");
			db.update(tableName(entity.getClass()), values, "id = ?",
					new String[] { String.valueOf(idField(entity.getClass()).get(entity)) });
		} catch (Exception e) {
			throw new b_2(e);
		}
	}

	private void ensureTable(Class<?> type) {
		if (tables.contains(type)) {
			return;
		}
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(type))
				.append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field field : columns(type)) {
			if (!field.getName().equals("id")) {
				sql.append(", ").append(field.getName());
			}
		}
		sql.append(')');
		if (debug) {
			Log.d("a_2", sql.toString());
		}
		db.execSQL(sql.toString());
		tables.add(type);
	}

	private static String tableName(Class<?> type) {
		return type.getName().replace('.', '_');
	}

	private static Field idField(Class<?> type) {
		for (Field field : columns(type)) {
			if (field.getName().equals("id")) {
				return field;
			}
		}
		return null;
	}

	private static List<Field> columns(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : type.getDeclaredFields()) {
			int mod = field.getModifiers();
			if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic()) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	private static ContentValues values(Object entity) throws IllegalAccessException {
		ContentValues values = new ContentValues();
		for (Field field : columns(entity.getClass())) {
			Object value = field.get(entity);
			values.put(field.getName(), value == null ? null : String.valueOf(value));
		}
		return values;
	}

	private static Object read(Cursor cursor, int index, Class<?> type) {
		if (type == int.class || type == Integer.class) {
			return cursor.getInt(index);
		} else if (type == long.class || type == Long.class) {
			return cursor.getLong(index);
		} else if (type == float.class || type == Float.class) {
			return cursor.getFloat(index);
		} else if (type == double.class || type == Double.class) {
			return cursor.getDouble(index);
		} else if (type == boolean.class || type == Boolean.class) {
			return Boolean.valueOf(cursor.getString(index));
		}
		return cursor.getString(index);
	}
}
