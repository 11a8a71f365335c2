package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePalApplication;
import org.litepal.annotation.Column;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stands in for LitePal's DataSupport: each model class is a SQLite table named after the class,
 * its plain fields (numbers, booleans, strings) are the columns, and "id" is the row key.
 * Conditions are LitePal's: a where clause with ? marks, then its arguments.
 */
public class DataSupport {
    private static final String ID = "id";
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> ready = new HashSet<>();

    long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public synchronized boolean save() {
        SQLiteDatabase db = db(getClass());
        ContentValues values = values(this);
        if (isSaved()) {
            db.update(table(getClass()), values, ID + " = ?", new String[]{String.valueOf(baseObjId)});
        } else {
            long id = db.insert(table(getClass()), null, values);
            if (id < 0) {
                return false;
            }
            setId(this, id);
        }
        return true;
    }

    public synchronized int delete() {
        if (!isSaved()) {
            return 0;
        }
        int n = db(getClass()).delete(table(getClass()), ID + " = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return n;
    }

    public static synchronized <T extends DataSupport> void saveAll(Collection<T> models) {
        SQLiteDatabase db = null;
        for (T model : models) {
            if (db == null) {
                db = db(model.getClass());
                db.beginTransaction();
            }
            model.save();
        }
        if (db != null) {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    public static synchronized <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return query(modelClass, null, null);
        }
        List<T> result = new ArrayList<>();
        for (long id : ids) {
            result.addAll(query(modelClass, ID + " = ?", new String[]{String.valueOf(id)}));
        }
        return result;
    }

    public static synchronized <T> T find(Class<T> modelClass, long id) {
        List<T> list = findAll(modelClass, id);
        return list.isEmpty() ? null : list.get(0);
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        return db(modelClass).delete(table(modelClass), clause(conditions), args(conditions));
    }

    public static synchronized int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return db(modelClass).update(table(modelClass), values, clause(conditions), args(conditions));
    }

    /** A query built from where(...) conditions. */
    public static class ClusterQuery {
        private final String[] conditions;

        ClusterQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            synchronized (DataSupport.class) {
                return query(modelClass, clause(conditions), args(conditions));
            }
        }
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String table(Class<?> c) {
        return c.getSimpleName().toLowerCase();
    }

    private static List<Field> columns(Class<?> c) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = c; k != null && k != DataSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                Column col = f.getAnnotation(Column.class);
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || (col != null && col.ignore()) || sqlType(f.getType()) == null
                        || f.getName().equalsIgnoreCase(ID)) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class || t == byte.class
                || t == Byte.class || t == char.class || t == Character.class) return "INTEGER";
        return null;
    }

    private static SQLiteDatabase db(Class<?> c) {
        if (helper == null) {
            Context context = LitePalApplication.getContext();
            helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override public void onCreate(SQLiteDatabase db) { }
                @Override public void onUpgrade(SQLiteDatabase db, int o, int n) { }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (ready.add(c)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table(c) + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> have = new HashSet<>();
            try (Cursor cur = db.rawQuery("PRAGMA table_info(" + table(c) + ")", null)) {
                while (cur.moveToNext()) {
                    have.add(cur.getString(1).toLowerCase());
                }
            }
            for (Field f : columns(c)) {
                if (!have.contains(f.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE " + table(c) + " ADD COLUMN " + f.getName() + " " + sqlType(f.getType()));
                }
            }
        }
        return db;
    }

    private static ContentValues values(Object model) {
        ContentValues v = new ContentValues();
        try {
            for (Field f : columns(model.getClass())) {
                Object o = f.get(model);
                String n = f.getName();
                if (o == null) v.putNull(n);
                else if (o instanceof Boolean) v.put(n, (Boolean) o ? 1 : 0);
                else if (o instanceof Character) v.put(n, (int) (Character) o);
                else if (o instanceof Double || o instanceof Float) v.put(n, ((Number) o).doubleValue());
                else if (o instanceof Number) v.put(n, ((Number) o).longValue());
                else v.put(n, (String) o);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return v;
    }

    private static void setId(Object model, long id) {
        ((DataSupport) model).baseObjId = id;
        for (Class<?> k = model.getClass(); k != null && k != DataSupport.class; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(ID);
                f.setAccessible(true);
                if (f.getType() == long.class || f.getType() == Long.class) f.set(model, id);
                else if (f.getType() == int.class || f.getType() == Integer.class) f.set(model, (int) id);
                return;
            } catch (NoSuchFieldException e) {
                // the id field, if any, is in a superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static <T> List<T> query(Class<T> c, String where, String[] args) {
        List<T> result = new ArrayList<>();
        List<Field> fields = columns(c);
        try (Cursor cur = db(c).query(table(c), null, where, args, null, null, ID)) {
            while (cur.moveToNext()) {
                java.lang.reflect.Constructor<T> ctor = c.getDeclaredConstructor();
                ctor.setAccessible(true);
                T model = ctor.newInstance();
                for (Field f : fields) {
                    int i = cur.getColumnIndex(f.getName());
                    if (i < 0 || cur.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(model, cur.getString(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(model, cur.getInt(i) != 0);
                    else if (t == int.class || t == Integer.class) f.set(model, cur.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(model, cur.getLong(i));
                    else if (t == short.class || t == Short.class) f.set(model, cur.getShort(i));
                    else if (t == byte.class || t == Byte.class) f.set(model, (byte) cur.getInt(i));
                    else if (t == char.class || t == Character.class) f.set(model, (char) cur.getInt(i));
                    else if (t == float.class || t == Float.class) f.set(model, cur.getFloat(i));
                    else f.set(model, cur.getDouble(i));
                }
                setId(model, cur.getLong(cur.getColumnIndex(ID)));
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
