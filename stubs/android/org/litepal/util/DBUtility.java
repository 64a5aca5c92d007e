// Stand-in for LitePal's org.litepal.util.DBUtility (LitePal library, not served): how a model class
// maps to a table.
package org.litepal.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.litepal.crud.LitePalSupport;

public final class DBUtility {
    private DBUtility() {
    }

    public static String getTableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /** The non-static fields of a supported type, from the model class up to LitePalSupport. */
    public static List<Field> getColumnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()
                        && getColumnType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** The SQLite column type for a field type, or null when the type isn't stored. */
    public static String getColumnType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "integer";
        } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "real";
        } else if (type == String.class) {
            return "text";
        }
        return null;
    }
}
