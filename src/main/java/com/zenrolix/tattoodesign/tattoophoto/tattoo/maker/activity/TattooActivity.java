/*
 * Shows the tattoo designs of one category as a three-column grid. The category arrives in the
 * "mainCat" extra, the files are listed from that sub-folder of the tattoo asset folder, and both
 * the names and the category go to TattooAdapter so it can build full asset paths. The toolbar's
 * back arrow is handled by TattooBackListener.
 */
package com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.R;
import c.e.a.a.a.a.adapters.TattooAdapter;
import app.listeners.TattooBackListener;

import java.io.IOException;

public class TattooActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public TattooAdapter tattooAdapter;
    public RecyclerView tattooList;
    public GridLayoutManager gridLayoutManager;
    public String[] tattooFiles;
    public String category;

    public void initViews(){
        // A missing extra makes category null, and string concatenation then turns it into the
        // text "null" in the path below.
        category = getIntent().getStringExtra("mainCat");

        try {
            // The folder is the tattoo asset folder plus "/" plus the category, so a category of
            // "Tribal" lists the files in the tattoo folder's "Tribal" sub-folder; on IOException
            // tattooFiles stays null.
            tattooFiles = getAssets().list(getResources().getString(R.string.tattoo_folder)+"/"+category);
        } catch (IOException e) {
            e.printStackTrace();
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must precede the getSupportActionBar calls, which return null until an action bar is
        // set.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener(new TattooBackListener(this));
        tattooList = (RecyclerView) findViewById(R.id.listTattoo);

        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);

        tattooList.setLayoutManager(gridLayoutManager);

        // The category is passed along because the file names alone do not include their folder.
        tattooAdapter = new TattooAdapter(this, tattooFiles,category);

        tattooList.setAdapter(tattooAdapter);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tattoo);
        initViews();
    }
}
