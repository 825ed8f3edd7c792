/*
 * Opens the app's single SQLite database. The first time it is created, every statement in
 * assets/mydb.sql is run. The read methods below run one query each, copy every row into model
 * objects or String arrays, and close the cursor. The medicine methods share medicineValues, so
 * insert and update write the same four columns. getrandomdata reads back the stored alarm ids of
 * a medicine by name.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.HelperClasses;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The app's one database: health articles, vitamins, minerals and the pill reminder's medicines.
 * Its schema and content come from assets/mydb.sql, run when the database is first created.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Kept so onCreate can reach the assets, because SQLiteOpenHelper calls it later, when the
     * database is first opened.
     */
    Context context;

    public DBHelper(Context context, String dbName) {
        // Version 1. SQLiteOpenHelper runs onCreate only when the database file does not exist
        // yet.
        super(context, dbName, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open("mydb.sql")) {
            // Statements end with ";" at the end of a line.
            for (String sql : new Scanner(in, "UTF-8").useDelimiter("\\A").next().split(";\\s*\n")) {
                // The text after the last statement can be only whitespace, so blank pieces are
                // not run.
                if (!sql.trim().isEmpty()) {
                    db.execSQL(sql);
                }
            }
        } catch (IOException e) {
            // onCreate cannot throw IOException, so an unreadable asset is rethrown unchecked and
            // the database is not created.
            throw new IllegalStateException("assets/mydb.sql cannot be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<HealthArticle_Model> getHealthArticle() {
        List<HealthArticle_Model> list = new ArrayList<>();
        // Columns are read by position, in the order of the HealthArticle_Model constructor:
        // title, description, image name.
        Cursor c = getReadableDatabase().rawQuery("SELECT title, description, image FROM article", null);
        while (c.moveToNext()) {
            list.add(new HealthArticle_Model(c.getString(0), c.getString(1), c.getString(2)));
        }
        c.close();
        return list;
    }

    public List<ModelClass> getMinrals() {
        return getModels("minerals");
    }

    public List<ModelClass> gatVitamins() {
        return getModels("vitamins");
    }

    private List<ModelClass> getModels(String table) {
        List<ModelClass> list = new ArrayList<>();
        // The table name is joined into the SQL because bound parameters can only stand for
        // values. Only the two fixed names in getMinrals and gatVitamins reach this method.
        Cursor c = getReadableDatabase().rawQuery("SELECT name, whatitdoes, wherefound, dailyvalue FROM " + table, null);
        while (c.moveToNext()) {
            list.add(new ModelClass(c.getString(0), c.getString(1), c.getString(2), c.getString(3)));
        }
        c.close();
        return list;
    }

    /**
     * Each medicine as {name, description, alarm times}, in the order they were added.
     */
    public List<String[]> getMedicines() {
        List<String[]> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT name, description, time FROM medicine", null);
        while (c.moveToNext()) {
            list.add(new String[]{c.getString(0), c.getString(1), c.getString(2)});
        }
        c.close();
        return list;
    }

    /**
     * The alarm ids of the named medicine as "id,id,", or "" when there is no such medicine.
     */
    public String getrandomdata(String medname) {
        // The name is bound as a parameter. If several rows share the name, only the first row's
        // ids are returned.
        Cursor c = getReadableDatabase().rawQuery("SELECT ids FROM medicine WHERE name = ?", new String[]{medname});
        String ids = c.moveToFirst() ? c.getString(0) : "";
        c.close();
        return ids;
    }

    public void addmedicine(String name, String desc, String time, String ids) {
        // ids is stored exactly as given, in the same "id,id," form that getrandomdata returns.
        getWritableDatabase().insert("medicine", null, medicineValues(name, desc, time, ids));
    }

    /**
     * Replaces the row of the medicine named oldName.
     */
    public void updatemedicine(String name, String desc, String time, String ids, String oldName) {
        // Every row named oldName is overwritten, including its name, which is how a rename takes
        // effect. If no row matches, nothing changes.
        getWritableDatabase().update("medicine", medicineValues(name, desc, time, ids), "name = ?", new String[]{oldName});
    }

    private static ContentValues medicineValues(String name, String desc, String time, String ids) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("description", desc);
        values.put("time", time);
        values.put("ids", ids);
        return values;
    }
}
