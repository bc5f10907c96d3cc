package com.zalbefen.mobileguard.common.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalbefen.mobileguard.common.DbException;
import com.zalbefen.mobileguard.common.data.annotation.Column;
import com.zalbefen.mobileguard.common.data.annotation.Id;
import com.zalbefen.mobileguard.common.data.annotation.Table;
import com.zalbefen.mobileguard.common.data.annotation.Transient;
import com.zalbefen.mobileguard.common.data.sqlite.Selector;
import com.zalbefen.mobileguard.common.data.sqlite.WhereBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores annotated entity objects in SQLite, one table per class.
 * A table is named by @Table (else the class name); each non-static field not marked
 * @Transient (or transient) is a column, named by @Column/@Id (else the field name). The @Id
 * field (else a field "id" or "_id") is the key; an int or long key is numbered by SQLite and
 * set on the object when it is saved. Tables are created when first used.
 */
public class SqlDataKeeper {

	private static final String DB_NAME = "data_keeper.db";
	private static SqlDataKeeper instance;

	private final Context context;
	private final SQLiteOpenHelper helper;
	private final Map<Class<?>, TableInfo> tables = new HashMap<Class<?>, TableInfo>();

	private SqlDataKeeper(Context context) {
		this.context = context;
		helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	/** One store per application. */
	public static synchronized SqlDataKeeper getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			if (instance != null) {
				instance.helper.close();
			}
			instance = new SqlDataKeeper(context.getApplicationContext());
		}
		return instance;
	}

	public synchronized void createTable(Class<?> entityType) throws DbException {
		table(entityType);
	}

	/** Inserts the entity; a numbered key is set on it. */
	public synchronized void save(Object entity) throws DbException {
		TableInfo table = table(entity.getClass());
		try {
			long rowId = helper.getWritableDatabase().insertOrThrow(table.name, null, table.values(entity, false));
			if (table.autoId) {
				table.setValue(table.id, entity, rowId);
			}
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	public void insert(Object entity) throws DbException {
		save(entity);
	}

	/** Sets every column but the key of the rows the clause matches to the entity's values. */
	public synchronized void update(Object entity, WhereBuilder where) throws DbException {
		TableInfo table = table(entity.getClass());
		try {
			helper.getWritableDatabase().update(table.name, table.values(entity, true),
					where.getClause(), where.getArgs());
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	/** Deletes the entity's row, found by its key. */
	public synchronized void delete(Object entity) throws DbException {
		TableInfo table = table(entity.getClass());
		if (table.id == null) {
			throw new DbException("no key in " + entity.getClass().getName());
		}
		try {
			Object key = table.id.get(entity);
			helper.getWritableDatabase().delete(table.name, "\"" + table.columnOf(table.id) + "\" = ?",
					new String[] { String.valueOf(key) });
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	public synchronized void delete(Class<?> entityType, WhereBuilder where) throws DbException {
		TableInfo table = table(entityType);
		try {
			helper.getWritableDatabase().delete(table.name, where.getClause(), where.getArgs());
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public synchronized <T> List<T> findAll(Selector selector) throws DbException {
		TableInfo table = table(selector.getEntityType());
		WhereBuilder where = selector.getWhere();
		List<T> result = new ArrayList<T>();
		Cursor cursor = null;
		try {
			cursor = helper.getReadableDatabase().query(table.name, null,
					where == null ? null : where.getClause(), where == null ? null : where.getArgs(),
					null, null, selector.getOrderBy());
			while (cursor.moveToNext()) {
				result.add((T) table.read(cursor));
			}
		} catch (Exception e) {
			throw new DbException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	private TableInfo table(Class<?> entityType) throws DbException {
		TableInfo table = tables.get(entityType);
		if (table == null) {
			table = new TableInfo(entityType);
			try {
				helper.getWritableDatabase().execSQL(table.createSql());
			} catch (Exception e) {
				throw new DbException(e);
			}
			tables.put(entityType, table);
		}
		return table;
	}

	/** How one entity class maps to its table. */
	private static class TableInfo {
		final Class<?> type;
		final String name;
		final List<Field> fields = new ArrayList<Field>();
		Field id;
		boolean autoId;

		TableInfo(Class<?> type) {
			this.type = type;
			Table t = type.getAnnotation(Table.class);
			name = t != null ? t.name() : type.getName().replace('.', '_');
			for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					int mod = f.getModifiers();
					if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
							|| f.isAnnotationPresent(Transient.class) || sqlType(f.getType()) == null) {
						continue;
					}
					f.setAccessible(true);
					fields.add(f);
					if (f.isAnnotationPresent(Id.class)) {
						id = f;
					}
				}
			}
			if (id == null) {
				for (Field f : fields) {
					if (f.getName().equals("id") || f.getName().equals("_id")) {
						id = f;
						break;
					}
				}
			}
			if (id != null) {
				Class<?> k = id.getType();
				autoId = k == int.class || k == long.class || k == Integer.class || k == Long.class;
			}
		}

		String columnOf(Field f) {
			Column c = f.getAnnotation(Column.class);
			if (c != null) {
				return c.column();
			}
			Id i = f.getAnnotation(Id.class);
			return i != null ? i.column() : f.getName();
		}

		String createSql() {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (");
			boolean first = true;
			for (Field f : fields) {
				if (!first) {
					sql.append(", ");
				}
				first = false;
				sql.append('"').append(columnOf(f)).append("\" ").append(sqlType(f.getType()));
				if (f == id) {
					sql.append(autoId ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
				}
			}
			return sql.append(')').toString();
		}

		ContentValues values(Object entity, boolean withoutId) throws IllegalAccessException {
			ContentValues values = new ContentValues();
			for (Field f : fields) {
				Object v = f.get(entity);
				if (f == id && (withoutId || (autoId && (v == null || ((Number) v).longValue() == 0)))) {
					continue;
				}
				String column = columnOf(f);
				if (v == null) {
					values.putNull(column);
				} else if (v instanceof Boolean) {
					values.put(column, ((Boolean) v) ? 1 : 0);
				} else if (v instanceof Date) {
					values.put(column, ((Date) v).getTime());
				} else if (v instanceof byte[]) {
					values.put(column, (byte[]) v);
				} else if (v instanceof Double || v instanceof Float) {
					values.put(column, ((Number) v).doubleValue());
				} else if (v instanceof Number) {
					values.put(column, ((Number) v).longValue());
				} else {
					values.put(column, v.toString());
				}
			}
			return values;
		}

		Object read(Cursor cursor) throws Exception {
			Object entity = newInstance();
			for (Field f : fields) {
				int index = cursor.getColumnIndex(columnOf(f));
				if (index < 0 || cursor.isNull(index)) {
					continue;
				}
				Class<?> k = f.getType();
				if (k == String.class) {
					f.set(entity, cursor.getString(index));
				} else if (k == byte[].class) {
					f.set(entity, cursor.getBlob(index));
				} else if (k == double.class || k == Double.class || k == float.class || k == Float.class) {
					setValue(f, entity, cursor.getDouble(index));
				} else {
					setValue(f, entity, cursor.getLong(index));
				}
			}
			return entity;
		}

		void setValue(Field f, Object entity, Number n) throws IllegalAccessException {
			Class<?> k = f.getType();
			if (k == int.class || k == Integer.class) {
				f.set(entity, n.intValue());
			} else if (k == long.class || k == Long.class) {
				f.set(entity, n.longValue());
			} else if (k == short.class || k == Short.class) {
				f.set(entity, n.shortValue());
			} else if (k == byte.class || k == Byte.class) {
				f.set(entity, n.byteValue());
			} else if (k == boolean.class || k == Boolean.class) {
				f.set(entity, n.longValue() != 0);
			} else if (k == float.class || k == Float.class) {
				f.set(entity, n.floatValue());
			} else if (k == double.class || k == Double.class) {
				f.set(entity, n.doubleValue());
			} else if (k == Date.class) {
				f.set(entity, new Date(n.longValue()));
			}
		}

		/** By the no-argument constructor, else by the first one, given zeros and nulls. */
		private Object newInstance() throws Exception {
			Constructor<?>[] constructors = type.getDeclaredConstructors();
			Constructor<?> chosen = constructors[0];
			for (Constructor<?> c : constructors) {
				if (c.getParameterTypes().length == 0) {
					chosen = c;
				}
			}
			Class<?>[] params = chosen.getParameterTypes();
			Object[] args = new Object[params.length];
			for (int i = 0; i < params.length; i++) {
				if (params[i] == boolean.class) {
					args[i] = false;
				} else if (params[i] == char.class) {
					args[i] = '\0';
				} else if (params[i].isPrimitive()) {
					args[i] = primitiveZero(params[i]);
				}
			}
			chosen.setAccessible(true);
			return chosen.newInstance(args);
		}

		private static Object primitiveZero(Class<?> k) {
			if (k == long.class) return 0L;
			if (k == double.class) return 0d;
			if (k == float.class) return 0f;
			if (k == short.class) return (short) 0;
			if (k == byte.class) return (byte) 0;
			return 0;
		}
	}

	private static String sqlType(Class<?> k) {
		if (k == String.class) {
			return "TEXT";
		}
		if (k == byte[].class) {
			return "BLOB";
		}
		if (k == double.class || k == Double.class || k == float.class || k == Float.class) {
			return "REAL";
		}
		if (k == int.class || k == Integer.class || k == long.class || k == Long.class
				|| k == short.class || k == Short.class || k == byte.class || k == Byte.class
				|| k == boolean.class || k == Boolean.class || k == Date.class) {
			return "INTEGER";
		}
		return null;
	}
}
