// Stand-in for LitePal's org.litepal.LitePal (LitePal library, not served). Reads assets/litepal.xml
// and keeps one SQLite database with a table per mapped class.
package org.litepal;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.litepal.util.DBUtility;
import org.xmlpull.v1.XmlPullParser;

public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    public static synchronized void initialize(Context appContext) {
        context = appContext.getApplicationContext();
        helper = null;
    }

    /** Opens the database named in litepal.xml, creating its tables the first time. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            helper = openHelper();
        }
        return helper.getWritableDatabase();
    }

    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        if (conditions.length > 0) {
            query.whereClause = conditions[0];
            query.whereArgs = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, query.whereArgs, 0, query.whereArgs.length);
        }
        return query;
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    public static <T> int count(Class<T> modelClass) {
        return (int) DatabaseUtils.queryNumEntries(getDatabase(), DBUtility.getTableName(modelClass));
    }

    private static SQLiteOpenHelper openHelper() {
        String dbName = null;
        int version = 1;
        List<Class<?>> mappings = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                switch (parser.getName()) {
                    case "dbname":
                        dbName = parser.getAttributeValue(null, "value");
                        break;
                    case "version":
                        version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                        break;
                    case "mapping":
                        mappings.add(Class.forName(parser.getAttributeValue(null, "class")));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml can't be read", e);
        }
        return new SQLiteOpenHelper(context, dbName + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<?> modelClass : mappings) {
                    db.execSQL(createTableSql(modelClass));
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Unlike LitePal, which alters existing tables to match the models on a version
                // bump, this only creates tables that don't exist yet, so fields added to a model
                // get no column in an existing table.
                onCreate(db);
            }
        };
    }

    private static String createTableSql(Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("create table if not exists ")
                .append(DBUtility.getTableName(modelClass))
                .append(" (id integer primary key autoincrement");
        for (Field field : DBUtility.getColumnFields(modelClass)) {
            sql.append(", ").append(field.getName()).append(' ').append(DBUtility.getColumnType(field.getType()));
        }
        return sql.append(')').toString();
    }
}
