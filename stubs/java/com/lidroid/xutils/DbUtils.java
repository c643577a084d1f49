// Stand-in for the xUtils DbUtils ORM library (com.lidroid.xutils), written from this project's
// callers and doing its work on android.database.sqlite.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.annotation.Unique;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stores entity objects in one SQLite database. A table holds one class: its columns are the
 * class's (and its superclasses') non-static, non-Transient fields of number, boolean or String
 * type, named as the fields. The key is the Id field, else the field named id; an int or long key
 * without NoAutoIncrement is generated when it is 0. Tables are made on first use. Every method
 * holds this object's lock, so one instance serves every thread.
 */
public class DbUtils {

    private final SQLiteDatabase database;
    private final Map<Class<?>, EntityTable> tables = new HashMap<Class<?>, EntityTable>();
    private final Set<String> createdTables = new HashSet<String>();
    private boolean allowTransaction;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Opens (or creates) the database file dbName in the application's database folder.
     */
    public static DbUtils create(Context context, String dbName) {
        return new DbUtils(context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    /**
     * With true, saveOrUpdateAll writes all its rows in one transaction.
     */
    public synchronized void configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
    }

    public synchronized boolean tableIsExist(Class<?> entityType) throws DbException {
        String name = getTable(entityType).name;
        if (createdTables.contains(name)) {
            return true;
        }
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{name});
            if (cursor.moveToFirst()) {
                createdTables.add(name);
                return true;
            }
            return false;
        } catch (SQLException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The first matching row as a filled entity, or null.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T findFirst(Selector selector) throws DbException {
        List<Object> list = query(selector.limit(1));
        return list.isEmpty() ? null : (T) list.get(0);
    }

    /**
     * Every matching row; an empty list when there are none.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> findAll(Selector selector) throws DbException {
        return (List<T>) query(selector);
    }

    /**
     * Inserts the entity, or replaces the row with the same key. A generated key that is 0 means
     * a new row, and the new key is written back into the entity.
     */
    public synchronized void saveOrUpdate(Object entity) throws DbException {
        EntityTable table = ensureTable(entity.getClass());
        try {
            if (table.autoIncrement && table.getId(entity) == 0) {
                table.setId(entity, database.insertOrThrow(table.name, null, table.toValues(entity)));
            } else {
                database.replaceOrThrow(table.name, null, table.toValues(entity));
            }
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public synchronized void saveOrUpdateAll(List<?> entities) throws DbException {
        if (allowTransaction) {
            database.beginTransaction();
        }
        try {
            for (Object entity : entities) {
                saveOrUpdate(entity);
            }
            if (allowTransaction) {
                database.setTransactionSuccessful();
            }
        } finally {
            if (allowTransaction) {
                database.endTransaction();
            }
        }
    }

    public synchronized void deleteAll(Class<?> entityType) throws DbException {
        try {
            database.delete(ensureTable(entityType).name, null, null);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private List<Object> query(Selector selector) throws DbException {
        // Unlike xUtils, findFirst, findAll and deleteAll create a missing table here instead of
        // checking for it first. In xUtils, findFirst and findAll give null and deleteAll does
        // nothing when the table does not exist. Here findAll gives an empty list instead.
        EntityTable table = ensureTable(selector.getEntityType());
        List<Object> result = new ArrayList<Object>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selector.toSql(table.name), selector.getArgs());
            while (cursor.moveToNext()) {
                Object entity = table.fromCursor(cursor);
                for (Field field : table.finders) {
                    Finder finder = field.getAnnotation(Finder.class);
                    Object value = cursor.getString(cursor.getColumnIndexOrThrow(finder.valueColumn()));
                    field.set(entity, findFirst(Selector.from(field.getType())
                            .where(WhereBuilder.b().expr(finder.targetColumn(), "=", value))));
                }
                result.add(entity);
            }
        } catch (SQLException | IllegalArgumentException | IllegalAccessException | InstantiationException
                | NoSuchMethodException | InvocationTargetException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    private EntityTable getTable(Class<?> entityType) throws DbException {
        EntityTable table = tables.get(entityType);
        if (table == null) {
            table = new EntityTable(entityType);
            tables.put(entityType, table);
        }
        return table;
    }

    private EntityTable ensureTable(Class<?> entityType) throws DbException {
        EntityTable table = getTable(entityType);
        if (!tableIsExist(entityType)) {
            try {
                database.execSQL(table.createSql());
            } catch (SQLException e) {
                throw new DbException(e);
            }
            createdTables.add(table.name);
        }
        return table;
    }

    /**
     * How one entity class maps onto its table.
     */
    private static class EntityTable {
        final Class<?> type;
        final String name;
        final List<Field> columns = new ArrayList<Field>();
        final List<Field> finders = new ArrayList<Field>();
        Field id;
        boolean autoIncrement;

        EntityTable(Class<?> type) throws DbException {
            this.type = type;
            Table table = type.getAnnotation(Table.class);
            name = table != null ? table.name() : type.getName().replace('.', '_');
            Field namedId = null;
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(Transient.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    if (field.isAnnotationPresent(Finder.class)) {
                        finders.add(field);
                    } else if (sqlType(field.getType()) != null) {
                        columns.add(field);
                        if (field.isAnnotationPresent(Id.class)) {
                            id = field;
                        } else if (field.getName().equals("id")) {
                            namedId = field;
                        }
                    }
                }
            }
            if (id == null) {
                id = namedId;
            }
            if (id == null) {
                throw new DbException(type.getName() + " has no id field");
            }
            Class<?> t = id.getType();
            autoIncrement = (t == int.class || t == Integer.class || t == long.class || t == Long.class)
                    && !id.isAnnotationPresent(NoAutoIncrement.class);
        }

        String createSql() {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (");
            for (int i = 0; i < columns.size(); i++) {
                Field field = columns.get(i);
                sql.append(i == 0 ? "" : ", ").append('"').append(field.getName()).append("\" ").append(sqlType(field.getType()));
                if (field == id) {
                    sql.append(autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                } else if (field.isAnnotationPresent(Unique.class)) {
                    sql.append(" UNIQUE");
                }
            }
            return sql.append(')').toString();
        }

        long getId(Object entity) throws DbException {
            try {
                Object value = id.get(entity);
                return value == null ? 0 : ((Number) value).longValue();
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        void setId(Object entity, long rowId) throws DbException {
            try {
                Class<?> t = id.getType();
                id.set(entity, t == int.class || t == Integer.class ? (Object) (int) rowId : (Object) rowId);
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        /**
         * A generated key that is 0 is left out, so the database picks one.
         */
        ContentValues toValues(Object entity) throws DbException {
            ContentValues values = new ContentValues();
            try {
                for (Field field : columns) {
                    Object value = field.get(entity);
                    if (field == id && autoIncrement && getId(entity) == 0) {
                        continue;
                    }
                    if (value == null) {
                        values.putNull(field.getName());
                    } else if (value instanceof Boolean) {
                        values.put(field.getName(), (Boolean) value ? 1 : 0);
                    } else if (value instanceof Float || value instanceof Double) {
                        values.put(field.getName(), ((Number) value).doubleValue());
                    } else if (value instanceof Number) {
                        values.put(field.getName(), ((Number) value).longValue());
                    } else {
                        values.put(field.getName(), value.toString());
                    }
                }
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
            return values;
        }

        Object fromCursor(Cursor cursor) throws IllegalAccessException, InstantiationException,
                NoSuchMethodException, InvocationTargetException {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object entity = constructor.newInstance();
            for (Field field : columns) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> t = field.getType();
                if (t == String.class) {
                    field.set(entity, cursor.getString(index));
                } else if (t == boolean.class || t == Boolean.class) {
                    field.set(entity, cursor.getLong(index) != 0);
                } else if (t == long.class || t == Long.class) {
                    field.set(entity, cursor.getLong(index));
                } else if (t == int.class || t == Integer.class) {
                    field.set(entity, cursor.getInt(index));
                } else if (t == float.class || t == Float.class) {
                    field.set(entity, cursor.getFloat(index));
                } else {
                    field.set(entity, cursor.getDouble(index));
                }
            }
            return entity;
        }

        /**
         * The column type for a field type, or null when the field is not a column.
         */
        static String sqlType(Class<?> t) {
            if (t == String.class) {
                return "TEXT";
            }
            if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
                return "REAL";
            }
            if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == boolean.class
                    || t == Boolean.class) {
                return "INTEGER";
            }
            return null;
        }
    }
}
