// Stand-in for LitePal's org.litepal.crud.LitePalSupport (LitePal library, not served).
package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;

import org.litepal.LitePal;
import org.litepal.util.DBUtility;

public class LitePalSupport {
    private long baseObjId;

    /** Inserts this object's fields as a new row and takes the row's id. */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : DBUtility.getColumnFields(getClass())) {
                Object value = field.get(this);
                String column = field.getName();
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else {
                    values.put(column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        long id = LitePal.getDatabase().insert(DBUtility.getTableName(getClass()), null, values);
        if (id == -1) {
            return false;
        }
        baseObjId = id;
        return true;
    }
}
