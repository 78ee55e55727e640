// Small working replacement of LitePal's DataSupport: models kept in SQLite, one table per model class
// (named as the class), one column per non-static field (int, long, double, boolean, String); "id" is the key.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataSupport {

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    /** The row with that id, or null. */
    public static <T> T find(Class<T> modelClass, long id) {
        List<T> rows = query(modelClass, "id = ?", new String[]{String.valueOf(id)});
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** conditions[0] is the where clause with ? marks, the rest are its arguments. */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static int delete(Class<?> modelClass, long id) {
        return db(modelClass).delete(modelClass.getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
    }

    /** Deletes the rows matching the conditions (as in where), or all rows when none are given. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return db(modelClass).delete(modelClass.getSimpleName(), conditions.length == 0 ? null : conditions[0],
                conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    /** Inserts when id is 0 (and sets the new id), otherwise updates the row with this id. */
    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field f : columns(getClass())) {
                if (f.getName().equals("id")) {
                    idField = f;
                    continue;
                }
                Object v = f.get(this);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Double) values.put(f.getName(), (Double) v);
                else if (v instanceof Number) values.put(f.getName(), ((Number) v).longValue());
                else values.put(f.getName(), (String) v);
            }
            SQLiteDatabase db = db(getClass());
            String table = getClass().getSimpleName();
            long id = ((Number) idField.get(this)).longValue();
            // Insert or update follows the id field's value, where LitePal follows whether the
            // object was already saved or loaded, so a model given an id by hand is updated here.
            if (id != 0) {
                return db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0;
            }
            id = db.insert(table, null, values);
            if (id == -1) return false;
            if (idField.getType() == int.class) idField.setInt(this, (int) id);
            else idField.setLong(this, id);
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> List<T> query(Class<T> modelClass, String where, String[] args) {
        List<Field> fields = columns(modelClass);
        List<T> result = new ArrayList<>();
        Cursor c = db(modelClass).query(modelClass.getSimpleName(), null, where, args, null, null, null);
        try {
            while (c.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndexOrThrow(f.getName());
                    Class<?> t = f.getType();
                    if (t == int.class) f.setInt(row, c.getInt(i));
                    else if (t == long.class) f.setLong(row, c.getLong(i));
                    else if (t == double.class) f.setDouble(row, c.getDouble(i));
                    else if (t == boolean.class) f.setBoolean(row, c.getInt(i) != 0);
                    else f.set(row, c.getString(i));
                }
                result.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            c.close();
        }
        return result;
    }

    /** The database, with the model's table created if it is not there yet. */
    private static SQLiteDatabase db(Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName() + " (");
        String sep = "";
        for (Field f : columns(modelClass)) {
            Class<?> t = f.getType();
            String type = f.getName().equals("id") ? "INTEGER PRIMARY KEY AUTOINCREMENT"
                    : t == double.class ? "REAL" : t == String.class ? "TEXT" : "INTEGER";
            sql.append(sep).append(f.getName()).append(' ').append(type);
            sep = ", ";
        }
        SQLiteDatabase db = LitePal.getDatabase();
        // Tables are made on first use and never altered, where LitePal builds them from its
        // mapping and upgrades them when the version rises.
        db.execSQL(sql.append(')').toString());
        return db;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field f : modelClass.getDeclaredFields()) {
            Class<?> t = f.getType();
            // Only these five types become columns; LitePal also maps types such as float, short,
            // char and Date, which are skipped here, neither stored nor read back.
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || !(t == int.class || t == long.class
                    || t == double.class || t == boolean.class || t == String.class)) continue;
            f.setAccessible(true);
            fields.add(f);
        }
        return fields;
    }
}
