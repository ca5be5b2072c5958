/*
 * Lists the user's saved work. It reads every file in the DCIM Camera folder named after the app,
 * which is where the editor writes its PNGs, and shows their absolute paths in a three-column grid
 * through WorkAdapter. When the folder is missing or holds no files, only the empty-state text is
 * shown. All of this happens once, in initViews, which onCreate calls after setting the layout.
 */
package com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.R;
import c.e.a.a.a.a.adapters.WorkAdapter;
import app.listeners.MyWorkBackListener;

import java.io.File;
import java.util.ArrayList;

public class MyWorkActivity extends AppCompatActivity {
    public Toolbar toolbar;
    /**
     * Filled once in initViews; it is not refreshed if files change while the screen is open.
     */
    public ArrayList<String> workPaths = new ArrayList<>();
    public WorkAdapter workAdapter;
    public RecyclerView workList;
    public GridLayoutManager gridLayoutManager;
    public TextView emptyText;
    public LinearLayout mainLayout;
    public void initViews(){
        mainLayout = (LinearLayout) findViewById(R.id.loutMain);
        mainLayout.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must be set as the action bar before getSupportActionBar is used, or that
        // call returns null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("My Work");
        toolbar.setNavigationOnClickListener(new MyWorkBackListener(this));
        emptyText = (TextView) findViewById(R.id.tvNoWork);

        workList = (RecyclerView) findViewById(R.id.listTattoo);

        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);

        workList.setLayoutManager(gridLayoutManager);


        // Must match the folder built in MainActivity.saveImage, or saved images will not appear
        // here.
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/Camera/" + getResources().getString(R.string.app_name);

        File newdir = new File(dir);

        if (newdir.exists()) {
            // listFiles returns null on an I/O error, and the order of the files is whatever the
            // file system gives, so the grid has no set sort.
            File[] files = newdir.listFiles();
            if (files != null && files.length>0){

                for (int i = 0; i < files.length; i++) {
                    workPaths.add(files[i].getAbsolutePath());
                }

                emptyText.setVisibility(View.GONE);

                workList.setVisibility(View.VISIBLE);

                // The adapter is created only when there is at least one file; the empty case
                // leaves the list without one.
                workAdapter = new WorkAdapter(this, workPaths);

                workList.setAdapter(workAdapter);
            }
            else {
                emptyText.setVisibility(View.VISIBLE);

                workList.setVisibility(View.GONE);
            }
        }
        else {
            emptyText.setVisibility(View.VISIBLE);

            workList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Shares the activity_tattoo layout with the sticker and tattoo pickers, which is why the
        // grid is found by R.id.listTattoo.
        setContentView(R.layout.activity_tattoo);
        initViews();
    }
}
