/*
 * Reads a hierarchical area table from the SQLite file area.db3 under Global.DB_PATH, which is
 * first copied out of the raw area resource. The copy runs only when the file is missing or empty.
 * A single database connection is opened lazily on the first query and reused by all later ones.
 */
package com.belnovo.picker;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belnovo.baselib.Global;
import com.belnovo.baselib.R;
import com.belnovo.picker.model.City;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Description 数据操作
 */
public class ProvincesDbHelper {
    public static void copyDbFromRawToFile(Context context) {
        InputStream is = null;
        FileOutputStream os = null;
        try {
            File dbDir = new File(Global.DB_PATH);
            // mkdir creates only the last directory level; if the parent is absent, opening the
            // output stream fails and the exception is printed below.
            if (!dbDir.exists()) {
                dbDir.mkdir();
            }
            File dbFile = new File(Global.DB_PATH, "area.db3");
            // An empty file counts as missing, so a copy that left a zero-length file is repeated
            // on the next call.
            if (!dbFile.exists() || dbFile.length() == 0) {
                is = context.getResources().openRawResource(R.raw.area);
                os = new FileOutputStream(dbFile);
                //读取输入流中的数据写入输出流
                byte[] buffer = new byte[8192];
                int count;
                // Copies in 8 KB chunks until read stops returning a positive count at the end of
                // the stream.
                while ((count = is.read(buffer)) > 0) {
                    os.write(buffer, 0, count);
                }
                os.flush();
            } else {
                is = null;
            }

        } catch (Exception e) {
            // Any failure is only printed; the caller then finds no file or a partial one.
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Process-wide connection shared by all queries; once opened, it stays open.
     */
    private static SQLiteDatabase database;

    private static boolean dbFileExist() {
        File dbFile = new File(Global.DB_PATH, "area.db3");

        return dbFile.exists() && dbFile.length() != 0;
    }

    /**
     * @param parentId 指定该值查找指定的 子项目
     */
    public static ArrayList<City> querProvinceList(Context context, int parentId) {
        try {
            if (database == null) {
                if (dbFileExist()) {
                    database = SQLiteDatabase.openOrCreateDatabase(Global.DB_PATH + "area.db3", null);
                } else {
                    copyDbFromRawToFile(context);
                    database = SQLiteDatabase.openOrCreateDatabase(Global.DB_PATH + "area.db3", null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // If opening failed, the caller gets an empty list rather than an exception.
        if (database == null) return new ArrayList<City>();

        // Selects the children of parentId, e.g. 0 lists the provinces and a province id lists its
        // cities; a parent with no children yields an empty list.
        Cursor c = database.rawQuery("select * from City where pid = ?", new String[]{parentId + ""});

        ArrayList<City> citys = new ArrayList<>();

        while (c.moveToNext()) {
            int id = c.getInt(c.getColumnIndex("id"));
            City city = new City();
            city.id = id;
            city.pid = c.getInt(c.getColumnIndex("pid"));
            city.title = c.getString(c.getColumnIndex("title"));
            citys.add(city);
        }
        c.close();
        return citys;
    }
}
