/*
 * Stand-in for LitePal's FluentQuery (org.litepal): a query built by chained calls, run by find,
 * findFirst or count on the model class's table.
 */
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class FluentQuery {
    private String where;
    private String[] whereArgs = new String[0];
    private int limit = -1;
    private int offset;

    public FluentQuery where(String... conditions) {
        where = conditions[0];
        whereArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
        return this;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String table = LitePalSupport.table(modelClass);
        // SQLite takes an offset only after a limit; -1 means no limit.
        String limitClause = limit + " offset " + offset;
        List<T> result = new ArrayList<>();
        // Rows come back ordered by id here. LitePal's own find adds no order unless order() was
        // called.
        try (Cursor cursor = LitePal.getDatabase().query(table, null, where, whereArgs, null, null, "id", limitClause)) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                LitePalSupport.read(cursor, model);
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    public <T> T findFirst(Class<T> modelClass) {
        limit = 1;
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }

    public int count(Class<?> modelClass) {
        String table = LitePalSupport.table(modelClass);
        String sql = "select count(*) from " + table + (where == null ? "" : " where " + where);
        try (Cursor cursor = LitePal.getDatabase().rawQuery(sql, whereArgs)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
