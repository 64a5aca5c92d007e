// Stand-in for LitePal's org.litepal.FluentQuery (LitePal library, not served).
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;
import org.litepal.util.DBUtility;

public class FluentQuery {
    String whereClause;
    String[] whereArgs;
    private String limit;

    FluentQuery() {
    }

    public FluentQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    /** Loads the matching rows as new instances of the model class. */
    public <T> List<T> find(Class<T> modelClass) {
        List<Field> fields = DBUtility.getColumnFields(modelClass);
        List<T> models = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(DBUtility.getTableName(modelClass), null,
                whereClause, whereArgs, null, null, null, limit)) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    if (!cursor.isNull(index)) {
                        field.set(model, readColumn(cursor, index, field.getType()));
                    }
                }
                if (model instanceof LitePalSupport) {
                    Field id = LitePalSupport.class.getDeclaredField("baseObjId");
                    id.setAccessible(true);
                    id.setLong(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Rows can't be read into " + modelClass.getName(), e);
        }
        return models;
    }

    /**
     * Fields of types LitePal maps in other ways, such as Date or byte arrays, get no special
     * handling here and fall through to a string read.
     */
    private static Object readColumn(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        return cursor.getString(index);
    }
}
