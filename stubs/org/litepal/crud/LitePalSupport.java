/*
 * Stand-in for LitePal's LitePalSupport (org.litepal.crud): the base of every stored model. save()
 * inserts a new row, or updates the row of the model's id, and hands the id back to the model.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class LitePalSupport {
    private transient long baseObjId;

    /** Makes the class's table if it is not there yet and returns its name. */
    public static String table(Class<?> modelClass) {
        String name = modelClass.getSimpleName().toLowerCase();
        StringBuilder sql = new StringBuilder("create table if not exists " + name
                + " (id integer primary key autoincrement");
        for (Field field : columns(modelClass)) {
            if (!field.getName().equals("id")) {
                sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " text" : " integer");
            }
        }
        // LitePal builds its tables from the classes listed in litepal.xml. This stub makes each
        // table on first use, and a table that already exists never gains new columns.
        LitePal.getDatabase().execSQL(sql.append(")").toString());
        return name;
    }

    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** Sets the model's id and fields from the cursor's row, each from the column of its name. */
    public static void read(Cursor cursor, Object model) throws IllegalAccessException {
        ((LitePalSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        for (Field field : columns(model.getClass())) {
            int index = cursor.getColumnIndexOrThrow(field.getName());
            Class<?> type = field.getType();
            if (cursor.isNull(index)) {
                continue;
            }
            // Only String, int and long fields are read back. LitePal also fills boolean, float,
            // double and other fields, which stay at their defaults here.
            if (type == String.class) {
                field.set(model, cursor.getString(index));
            } else if (type == int.class || type == Integer.class) {
                field.set(model, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                field.set(model, cursor.getLong(index));
            }
        }
    }

    public boolean save() {
        try {
            String table = table(getClass());
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                if (field.getName().equals("id")) {
                    idField = field;
                    if (value != null && ((Number) value).longValue() > 0) {
                        baseObjId = ((Number) value).longValue();
                    }
                } else if (value == null) {
                    values.putNull(field.getName());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
            if (baseObjId > 0) {
                LitePal.getDatabase().update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
            } else {
                baseObjId = LitePal.getDatabase().insert(table, null, values);
            }
            if (idField != null) {
                idField.set(this, baseObjId);
            }
            return baseObjId > 0;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
