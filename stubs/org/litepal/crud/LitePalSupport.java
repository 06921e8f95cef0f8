// Stand-in for LitePal's LitePalSupport: saves a bean as a row of its class's table (see Operator);
// the row id is kept here and in the bean's own int field id when it has one.
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.litepal.Operator;

public class LitePalSupport {
    private long rowId;

    public boolean save() {
        String table = getClass().getSimpleName();
        SQLiteDatabase db = Operator.table(getClass());
        if (rowId > 0) {
            return db.update(table, Operator.values(this), "id = ?", new String[]{String.valueOf(rowId)}) > 0;
        }
        rowId = db.insert(table, null, Operator.values(this));
        try {
            Field id = getClass().getDeclaredField("id");
            id.setAccessible(true);
            id.setInt(this, (int) rowId);
        } catch (ReflectiveOperationException e) {
            // The bean has no id field of its own.
        }
        return rowId > 0;
    }

    public boolean saveOrUpdate(String... conditions) {
        // On a match only the rows are updated and rowId stays unset, unlike LitePal, which takes
        // the matched row's id, so a later save() here inserts a new row.
        if (conditions.length == 0 || Operator.table(getClass()).update(getClass().getSimpleName(), Operator.values(this),
                conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length)) == 0) {
            return save();
        }
        return true;
    }
}
