/*
 * Keeps the app's newspaper list and saved news links in a local SQLite database. On first open,
 * onCreate builds the newspapers and news tables and seeds twelve newspapers. Raising
 * DATABASE_VERSION makes onUpgrade drop both tables and rebuild them, which discards stored
 * favourites, flags and news. The newspaper readers drop rows with a blank address in Java, after
 * the query has run. Favourites are rows whose status is F; addFavourite and removeFavourite set
 * and clear this by _id, while is_new is switched between Y and N by slug.
 */
package com.dalvaria.newassamesenewspaper.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dalvaria.newassamesenewspaper.models.News;
import com.dalvaria.newassamesenewspaper.models.NewsPaper;

import java.util.ArrayList;
import java.util.List;

public class SqliteDatabase extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper compares this with the version stored in the database file, and a higher
     * value runs onUpgrade, which here wipes all data.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "assamesenews";

    private static final String TABLE_NEWSPAPERS = "newspapers";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_URL = "url";
    private static final String COLUMN_STATUS = "status";
    private static final String COLUMN_IMAGE = "image";
    private static final String COLUMN_EPAPER_URL = "epaperurl";
    private static final String COLUMN_EPAPER_STATUS = "epaperstatus";
    private static final String COLUMN_SLUG = "slug";
    private static final String COLUMN_ISNEW = "is_new";

    private static final String TABLE_NEWS = "news";
    private static final String NEWS_COLUMN_ID = "_id";
    private static final String NEWS_COLUMN_TITLE = "title";
    private static final String NEWS_COLUMN_URL = "url";
    private static final String NEWS_COLUMN_STATUS = "status";


    public SqliteDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order here fixes the cursor indexes read below: 0 _id, 1 name, 2 url, 3 status, 4
        // image, 5 epaperurl, 6 epaperstatus, 7 slug, 8 is_new. Adding or moving a column shifts
        // them all.
        String CREATE_NEWSPAPERS_TABLE = "CREATE TABLE "
                + TABLE_NEWSPAPERS
                + "("
                + COLUMN_ID
                + " INTEGER PRIMARY KEY,"
                + COLUMN_NAME
                + " TEXT,"
                + COLUMN_URL
                + " TEXT,"
                + COLUMN_STATUS
                + " TEXT,"
                + COLUMN_IMAGE
                + " TEXT,"
                + COLUMN_EPAPER_URL
                + " TEXT,"
                + COLUMN_EPAPER_STATUS
                + " TEXT,"
                + COLUMN_SLUG
                + " TEXT,"
                + COLUMN_ISNEW
                + " TEXT"
                + ")";

        String CREATE_NEWS_TABLE = "CREATE TABLE "
                + TABLE_NEWS
                + "("
                + NEWS_COLUMN_ID
                + " INTEGER PRIMARY KEY,"
                + NEWS_COLUMN_TITLE
                + " TEXT,"
                + NEWS_COLUMN_URL
                + " TEXT,"
                + NEWS_COLUMN_STATUS
                + " TEXT"
                + ")";

        db.execSQL(CREATE_NEWSPAPERS_TABLE);
        db.execSQL(CREATE_NEWS_TABLE);

        // Seeds are inserted through addNewsPaper using the db handed to onCreate, because calling
        // getWritableDatabase here would re-enter the helper while it is still opening and fail.
        // No _id is given, so SQLite assigns 1 to 12 in insertion order on the fresh table.
        NewsPaper newsPaper = new NewsPaper("Asomiya Pratidin", "", "N", "paper1", "http://asomiyapratidin.in/", "N", "", "");
        addNewsPaper(db, newsPaper);
        newsPaper = new NewsPaper("Niyamiya Barta", "", "N", "paper2", "http://www.niyomiyabarta.org/", "N", "", "");
        addNewsPaper(db, newsPaper);
        newsPaper = new NewsPaper("Agradoot", "", "N", "paper3", "http://dainikagradoot.com/", "N", "", "");
        addNewsPaper(db, newsPaper);
        newsPaper = new NewsPaper("Amar Asom", "", "N", "paper4", "http://amarasom.glpublications.in/", "N", "", "");
        addNewsPaper(db, newsPaper);
        newsPaper = new NewsPaper("Gana Adhikar", "", "N", "paper5", "http://www.ganaadhikar.com/", "N", "", "");
        addNewsPaper(db, newsPaper);
        newsPaper = new NewsPaper("Asomiya Khobor", "", "N", "paper6", "http://www.assamiyakhabor.com/", "NA", "", "");
        addNewsPaper(db, newsPaper);
        newsPaper = new NewsPaper("Janambhumi", "", "N", "paper7", "http://dainikjanambhumi.co.in/02112017/index.php", "N", "", "");
        addNewsPaper(db, newsPaper);
        newsPaper = new NewsPaper("Sadin", "", "N", "paper8", "http://sadin.co.in/", "N", "", "");
        addNewsPaper(db, newsPaper);
        newsPaper = new NewsPaper("Pratidin Time", "http://pratidintime.com/", "N", "paper9", "", "N", "", "");
        addNewsPaper(db, newsPaper);
        newsPaper = new NewsPaper("Aroonudai Sangbad", "", "N", "paper10", "http://www.aroonudaisangbad.com/", "N", "", "");
        addNewsPaper(db, newsPaper);
        newsPaper = new NewsPaper("Assam Tribune", "http://www.assamtribune.com/", "N", "paper11", "", "N", "", "");
        addNewsPaper(db, newsPaper);
        newsPaper = new NewsPaper("North East Times", "", "N", "paper12", "http://net.glpublications.in/", "N");
        addNewsPaper(db, newsPaper);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("onUpgrade", "On Upgrade Called. New version : "+newVersion);
        // IF EXISTS lets the drops succeed even when a table was never created. The rebuild then
        // re-seeds the default newspapers, so status and is_new go back to what onCreate inserts.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NEWSPAPERS);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NEWS);
        onCreate(db);
    }

    public List<NewsPaper> getNewsPapers() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<NewsPaper> newsPapers = new ArrayList<NewsPaper>();
        String query = "select * from newspapers";
        Cursor c = db.rawQuery(query, null);
        if (c.moveToFirst()) {
            do {
                // The id comes back as text and is parsed. Column 6, epaperstatus, is not read.
                int id = Integer.parseInt(c.getString(0));
                String name = c.getString(1);
                String url = c.getString(2);
                String status = c.getString(3);
                String image = c.getString(4);
                String epaperUrl = c.getString(5);
                String slug = c.getString(7);
                String isNew = c.getString(8);
                Log.d("getData", id + ", " + name + ", " + url + ", " + status + ", " + image + ", " + epaperUrl + ", slug : " + slug + ", isNew : " + isNew);
                // Only rows with a non-blank url are returned; for example, a url of "  " trims to
                // length 0 and the row is dropped. url must not be null, since trim is called on
                // it.
                if (url.trim().length() > 0) {
                    NewsPaper newsPaper = new NewsPaper(id, name, url, status, image, epaperUrl, slug, isNew);
                    newsPapers.add(newsPaper);
                }
            } while (c.moveToNext());
        }
        c.close();
        return newsPapers;
    }

    public List<NewsPaper> getNewsPapersFavourites() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<NewsPaper> newsPapers = new ArrayList<NewsPaper>();
        // F is the marker written by addFavourite. removeFavourite writes an empty string, which
        // no longer matches.
        String query = "select * from newspapers WHERE status = 'F'";
        Cursor c = db.rawQuery(query, null);
        if (c.moveToFirst()) {
            do {
                int id = Integer.parseInt(c.getString(0));
                String name = c.getString(1);
                String url = c.getString(2);
                String status = c.getString(3);
                String image = c.getString(4);
                String epaperUrl = c.getString(5);
                String slug = c.getString(7);
                String isNew = c.getString(8);
                // Favourites still need a non-blank url, so a favourited row that has only an
                // e-paper address is not listed here.
                if (url.trim().length() > 0) {
                    NewsPaper newsPaper = new NewsPaper(id, name, url, status, image, epaperUrl, slug, isNew);
                    newsPapers.add(newsPaper);
                }
            } while (c.moveToNext());
        }
        c.close();
        return newsPapers;
    }

    public List<NewsPaper> getEPapers() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<NewsPaper> newsPapers = new ArrayList<NewsPaper>();
        String query = "select * from newspapers";
        Cursor c = db.rawQuery(query, null);
        if (c.moveToFirst()) {
            do {
                int id = Integer.parseInt(c.getString(0));
                String name = c.getString(1);
                // Status is the favourite column, so an e-paper entry keeps its favourite marker;
                // epaperstatus (column 6) is skipped.
                String status = c.getString(3);
                String image = c.getString(4);
                // Column 2, url, is not read here. A row is listed only when this e-paper address
                // is non-blank, and it must not be null since trim is called on it.
                String epaperUrl = c.getString(5);
                String slug = c.getString(7);
                String isNew = c.getString(8);
                // e-papers use their e-paper address as the url
                if (epaperUrl.trim().length() > 0) {
                    NewsPaper newsPaper = new NewsPaper(id, name, epaperUrl, status, image, epaperUrl, slug, isNew);
                    newsPapers.add(newsPaper);
                }
            } while (c.moveToNext());
        }
        c.close();
        return newsPapers;
    }

    /**
     * Takes the database handle as a parameter so that onCreate can pass in the one it is given.
     * _id is left out so SQLite assigns it. The row id returned by insert, which is -1 on failure,
     * is not checked.
     */
    public void addNewsPaper(SQLiteDatabase db, NewsPaper newsPaper) {

        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, newsPaper.getName());

        values.put(COLUMN_URL, newsPaper.getUrl());
        values.put(COLUMN_STATUS, newsPaper.getStatus());
        values.put(COLUMN_IMAGE, newsPaper.getImage());
        values.put(COLUMN_EPAPER_URL, newsPaper.getEpaperurl());
        values.put(COLUMN_EPAPER_STATUS, newsPaper.getEpaperstatus());
        values.put(COLUMN_SLUG, newsPaper.getSlug());
        values.put(COLUMN_ISNEW, newsPaper.getIs_new());

        db.insert(TABLE_NEWSPAPERS, null, values);
    }

    public List<News> getNews() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<News> newsList = new ArrayList<News>();
        // Returns every news row in table order with no filter, and an empty table gives an empty
        // list.
        String query = "select * from news";
        Cursor c = db.rawQuery(query, null);
        if (c.moveToFirst()) {
            do {
                int id = Integer.parseInt(c.getString(0));
                String title = c.getString(1);
                String url = c.getString(2);
                String status = c.getString(3);
                News news = new News(id, title, url, status);
                newsList.add(news);
            } while (c.moveToNext());
        }
        c.close();
        return newsList;
    }

    public void addNews(News news) {

        ContentValues values = new ContentValues();
        values.put(NEWS_COLUMN_TITLE, news.getTitle());

        values.put(NEWS_COLUMN_URL, news.getUrl());
        values.put(NEWS_COLUMN_STATUS, news.getStatus());

        // Opens the writable database itself, unlike addNewsPaper. No column is unique apart from
        // the SQLite-assigned _id, so adding the same title and url twice stores two rows.
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NEWS, null, values);
    }

    // Mark newspaper as favourite
    public void addFavourite(int _id) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, "F");
        SQLiteDatabase db = this.getWritableDatabase();
        // Only the row with this _id changes, and an id with no row updates nothing and raises no
        // error. Any earlier status value is overwritten with F.
        db.update(TABLE_NEWSPAPERS, values, COLUMN_ID + " = ?", new String[]{String.valueOf(_id)});
    }

    // Remove newspaper from favourites
    public void removeFavourite(int _id) {
        ContentValues values = new ContentValues();
        // An empty string rather than null is written, so the row drops out of the status = 'F'
        // query.
        values.put(COLUMN_STATUS, "");
        SQLiteDatabase db = this.getWritableDatabase();
        db.update(TABLE_NEWSPAPERS, values, COLUMN_ID + " = ?", new String[]{String.valueOf(_id)});
    }

    // Set New flag
    public void setNewFlag(String slug) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ISNEW, "Y");
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches on slug, not _id, so every row sharing this slug is flagged, and a slug with no
        // row changes nothing. AdapterNewsPaper shows the badge for Y in either case.
        db.update(TABLE_NEWSPAPERS, values, COLUMN_SLUG + " = ?", new String[]{slug});
    }


    // Remove new Flag
    public void setRemoveNewFlag(String slug) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ISNEW, "N");
        SQLiteDatabase db = this.getWritableDatabase();
        // Writing N hides the badge in AdapterNewsPaper, which shows it only for Y.
        db.update(TABLE_NEWSPAPERS, values, COLUMN_SLUG + " = ?", new String[]{slug});
    }

}
