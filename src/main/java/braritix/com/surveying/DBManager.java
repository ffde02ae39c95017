package braritix.com.surveying;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The MCQ bank: one table, created and filled on first open from assets/mcqs.txt, a line an MCQ
 * of tab-separated number, question, options A to D and the correct option's text. Every query
 * returns the columns number, question, answer, optionA, optionB, optionC, optionD in that order.
 */
public class DBManager extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "surveying.db";
    private static final int DATABASE_VERSION = 1;
    private static final String SELECT_MCQS = "SELECT number, question, answer, optionA, optionB, optionC, optionD FROM mcqs ";
    private Context context;

    public DBManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE mcqs (number INTEGER PRIMARY KEY, question TEXT, optionA TEXT, optionB TEXT, "
                + "optionC TEXT, optionD TEXT, answer TEXT, bookmark INTEGER DEFAULT 0)");
        String[] columns = {"number", "question", "optionA", "optionB", "optionC", "optionD", "answer"};
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("mcqs.txt"), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.split("\t");
                ContentValues values = new ContentValues();
                for (int i = 0; i < columns.length; i++) {
                    values.put(columns[i], fields[i]);
                }
                db.insertOrThrow("mcqs", null, values);
            }
            reader.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The MCQs numbered start to end, both included.
     */
    public Cursor getmcqs(SQLiteDatabase db, String start, String end) {
        return db.rawQuery(SELECT_MCQS + "WHERE number BETWEEN ? AND ? ORDER BY number", new String[]{start, end});
    }

    public Cursor getbookmarkedmcqs(SQLiteDatabase db) {
        return db.rawQuery(SELECT_MCQS + "WHERE bookmark = ? ORDER BY number", new String[]{"1"});
    }

    /**
     * Up to count MCQs of the whole bank, in random order.
     */
    public Cursor getrandommcqs(SQLiteDatabase db, String count) {
        return db.rawQuery(SELECT_MCQS + "ORDER BY RANDOM() LIMIT ?", new String[]{count});
    }

    public void bookmarkmcq(SQLiteDatabase db, String number) {
        ContentValues values = new ContentValues();
        values.put("bookmark", 1);
        db.update("mcqs", values, "number = ?", new String[]{number});
    }
}
