// Stand-in for LitePal's Operator: a small SQLite mapper over android.database.sqlite, one table
// per bean class, one column per declared field, the row id in column id (and the bean's id field).
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.LitePalSupport;

public class Operator {
    private static SQLiteOpenHelper helper;
    private static Context helperContext;
    private static final Set<Class<?>> created = new HashSet<>();

    public static void initialize(Context context) {
        LitePalApplication.context = context.getApplicationContext();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        Context context = LitePalApplication.getContext();
        if (helper == null || helperContext != context) {
            helperContext = context;
            created.clear();
            // The name and version are fixed and onUpgrade does nothing, so a table that already
            // exists never gains columns for new fields; LitePal takes both from litepal.xml and
            // alters tables when the version rises.
            helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static <T> List<T> findAll(Class<T> cls, long... ids) {
        if (ids.length == 0) {
            return query(cls, null, null, null);
        }
        String[] args = new String[ids.length];
        for (int n = 0; n < ids.length; n++) {
            args[n] = String.valueOf(ids[n]);
        }
        String marks = String.join(",", Collections.nCopies(ids.length, "?"));
        return query(cls, null, "id IN (" + marks + ")", args);
    }

    public static <T> T find(Class<T> cls, long id) {
        List<T> rows = findAll(cls, id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static int delete(Class<?> cls, long id) {
        return table(cls).delete(cls.getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> cls, String... conditions) {
        return table(cls).delete(cls.getSimpleName(), conditions.length == 0 ? null : conditions[0],
                conditions.length == 0 ? null : Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    public static FluentQuery select(String first, String... more) {
        FluentQuery query = new FluentQuery();
        query.columns = new String[more.length + 1];
        query.columns[0] = first;
        System.arraycopy(more, 0, query.columns, 1, more.length);
        return query;
    }

    public static FluentQuery where(String where, String... args) {
        return new FluentQuery().where(where, args);
    }

    static <T> List<T> query(Class<T> cls, String[] columns, String where, String[] args) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = table(cls).query(cls.getSimpleName(), null, where, args, null, null, "id")) {
            List<String> wanted = columns == null ? null : Arrays.asList(columns);
            Field rowId = LitePalSupport.class.getDeclaredField("rowId");
            rowId.setAccessible(true);
            while (cursor.moveToNext()) {
                T bean = cls.getDeclaredConstructor().newInstance();
                for (Field field : fields(cls, true)) {
                    String name = field.getName();
                    int index = cursor.getColumnIndex(name);
                    if (index >= 0 && (wanted == null || name.equals("id") || wanted.contains(name))) {
                        field.set(bean, read(cursor, index, field.getType()));
                    }
                }
                rowId.setLong(bean, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                rows.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    public static synchronized SQLiteDatabase table(Class<?> cls) {
        SQLiteDatabase db = getDatabase();
        if (created.add(cls)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(cls.getSimpleName())
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(cls, false)) {
                Class<?> type = field.getType();
                sql.append(", \"").append(field.getName()).append("\" ")
                        .append(type == String.class ? "TEXT" : type == double.class || type == float.class ? "REAL" : "INTEGER");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    private static List<Field> fields(Class<?> cls, boolean withId) {
        List<Field> fields = new ArrayList<>();
        for (Field field : cls.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && (withId || !field.getName().equals("id"))) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public static ContentValues values(Object bean) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(bean.getClass(), false)) {
                Object value = field.get(bean);
                if (value instanceof Boolean) {
                    value = (Boolean) value ? 1 : 0;
                }
                values.put(field.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == int.class) {
            return cursor.getInt(index);
        } else if (type == long.class) {
            return cursor.getLong(index);
        } else if (type == double.class) {
            return cursor.getDouble(index);
        } else if (type == float.class) {
            return cursor.getFloat(index);
        }
        // Every other field type is read as a boolean, so only String, int, long, double, float
        // and boolean fields round-trip, while LitePal also maps boxed types and Date.
        return cursor.getInt(index) != 0;
    }
}
