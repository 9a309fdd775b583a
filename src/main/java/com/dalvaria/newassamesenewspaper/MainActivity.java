/*
 * Shows the newspaper list: onCreate opens the SqliteDatabase helper, reads its newspapers once,
 * and hands them to AdapterNewsPaper inside a vertical RecyclerView.
 */
package com.dalvaria.newassamesenewspaper;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalvaria.newassamesenewspaper.adapters.AdapterNewsPaper;
import com.dalvaria.newassamesenewspaper.database.SqliteDatabase;

/**
 * The app's start: lists the newspapers of SqliteDatabase, whose first open seeds them.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SqliteDatabase db = new SqliteDatabase(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is read only here, so favourites or new flags changed later appear only when
        // the activity is created again.
        recyclerView.setAdapter(new AdapterNewsPaper(db.getNewsPapers(), this));
    }
}
