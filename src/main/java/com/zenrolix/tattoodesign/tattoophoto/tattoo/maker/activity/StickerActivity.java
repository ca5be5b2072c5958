/*
 * Shows the sticker assets as a three-column grid. The names come from the asset folder given by
 * R.string.sticker_folder and go straight to StickerAdapter, and the toolbar's back arrow is
 * handled by StickerBackListener. All setup runs once in initViews, after onCreate sets the shared
 * activity_tattoo layout.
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
import c.e.a.a.a.a.adapters.StickerAdapter;
import app.listeners.StickerBackListener;

import java.io.IOException;

public class StickerActivity extends AppCompatActivity {
    public RecyclerView stickerList;
    public StickerAdapter stickerAdapter;
    public GridLayoutManager gridLayoutManager;
    public Toolbar toolbar;
    public String[] stickerFiles;

    public void initViews(){
        try {
            // Only file names are listed; on IOException stickerFiles stays null and the adapter
            // receives null.
            stickerFiles = getAssets().list(getResources().getString(R.string.sticker_folder));
        } catch (IOException e) {
            e.printStackTrace();
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must precede the getSupportActionBar calls, which return null until an action bar is
        // set.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // An empty title leaves only the back arrow visible on the toolbar.
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener(new StickerBackListener(this));
        stickerList = (RecyclerView) findViewById(R.id.listTattoo);

        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);

        stickerList.setLayoutManager(gridLayoutManager);

        stickerAdapter = new StickerAdapter(this, stickerFiles);

        stickerList.setAdapter(stickerAdapter);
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
