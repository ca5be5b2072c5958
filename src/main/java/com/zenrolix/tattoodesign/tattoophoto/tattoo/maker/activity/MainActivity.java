/*
 * Runs the photo editor. It loads the photo whose URI comes in the "selected_path" extra, fills
 * the tattoo-category, colour and font lists from assets and resources, and stacks image and text
 * stickers over the photo inside captureLayout. currentStickerView and currentTextView track the
 * sticker being edited, and each add takes both out of edit mode before the new sticker becomes
 * current. Listener classes constructed with this activity work on the same state through the
 * public fields and static accessors. SaveImageTask captures captureLayout to a PNG under the DCIM
 * Camera folder and opens ImageDownloadActivity, and a RESULT_OK from that screen closes this
 * activity too.
 */
package com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.InterstitialAd;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.R;
import c.e.a.a.a.a.adapters.ColorAdapter;
import c.e.a.a.a.a.adapters.FontAdapter;
import c.e.a.a.a.a.adapters.TattooCategoryAdapter;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.ads.AdHelper;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.ads.AdManager;
import app.listeners.DialogCancelListener;
import app.listeners.DialogDismissListener;
import app.listeners.DialogFinishListener;
import app.listeners.ImageLoadTarget;
import app.listeners.LoadImageListener;
import app.listeners.OpacitySeekBarListener;
import app.listeners.StickerGridShowListener;
import app.listeners.StickerItemBinder;
import app.listeners.StickerOpacityPanelListener;
import app.listeners.StickerOpenListener;
import app.listeners.StickerPanelShowListener;
import app.listeners.TextAddListener;
import app.listeners.TextInputConfirmListener;
import app.listeners.TextItemBinder;
import app.listeners.TextPanelListener;
import app.listeners.TextStickerGridListener;
import app.listeners.TextStickerPanelListener;
import app.listeners.ToggleEditModeListener;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.view.sticker.ImageStickerView;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.view.sticker.TextStickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    /**
     * Folder names under the tattoo asset folder; stays null if listing the assets throws.
     */
    public String[] categoryNames;
    public TattooCategoryAdapter categoryAdapter;
    public RecyclerView catTattooList;
    /**
     * Reused for all three lists and replaced each time, so after initViews it holds the font
     * list's manager.
     */
    public LinearLayoutManager layoutManager;
    public Uri photoUri;
    public RelativeLayout captureLayout;
    /**
     * Palette read from R.array.colors; setTattooColor and setFontColor index it with the tapped
     * adapter position, which must lie within its length.
     */
    public int[] colors;
    public ImageView colorButton, opacityButton, saveButton, photoView;
    public RecyclerView colorList, fontList;
    public LinearLayout textEditLayout, colorLayout, styleLayout, addTextLayout, mainTextLayout, opacityLayout, textLayout, stickerLayout, tattooLayout;
    public ColorAdapter colorAdapter;
    public FontAdapter fontAdapter;
    /**
     * File names under the "font" asset folder, without the folder prefix that setFont adds back.
     */
    public String[] fontFiles;
    public TextView toolbarTitle;
    /**
     * Every image and text sticker added to captureLayout, in the order added.
     */
    public ArrayList < View > overlayViews;
    /**
     * Path of the last PNG written by saveImage, or null when that save failed.
     */
    public String savedPath;
    public SeekBar opacitySeekBar;
    public ImageStickerView currentStickerView;
    public TextStickerView currentTextView;
    /**
     * Width and height given to each new sticker's layout params; both start at 0, so a sticker
     * added before they are set gets a 0 by 0 box.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;
    public Boolean adEnabled = false;
    public AdHelper adHelper;
    public ProgressDialog progressDialog;
    public String defaultText = "";

    /**
     * Must run after setContentView, because every lookup searches activity_main. The launching
     * intent must carry "selected_path", since Uri.parse throws on a null string.
     */
    public void initViews() {
        photoUri = Uri.parse(getIntent().getStringExtra("selected_path"));
        colorButton = (ImageView) findViewById(R.id.ivColor);
        opacityButton = (ImageView) findViewById(R.id.ivOpacity);
        saveButton = (ImageView) findViewById(R.id.ivSave);
        photoView = (ImageView) findViewById(R.id.ivTattoo);
        tattooLayout = (LinearLayout) findViewById(R.id.loutTatoo);
        textLayout = (LinearLayout) findViewById(R.id.loutText);
        stickerLayout = (LinearLayout) findViewById(R.id.loutSticker);
        opacityLayout = (LinearLayout) findViewById(R.id.lout_opacity);
        captureLayout = (RelativeLayout) findViewById(R.id.loutCapture);
        mainTextLayout = (LinearLayout) findViewById(R.id.loutMainTExt);
        addTextLayout = (LinearLayout) findViewById(R.id.LoutAddText);
        styleLayout = (LinearLayout) findViewById(R.id.LoutStyle);
        colorLayout = (LinearLayout) findViewById(R.id.LoutColor);
        textEditLayout = (LinearLayout) findViewById(R.id.LoutTextEdit);
        opacitySeekBar = (SeekBar) findViewById(R.id.seekOpacity);
        toolbarTitle = (TextView) findViewById(R.id.tvToolbar);
        Typeface typeface = Typeface.createFromAsset(getAssets(), this.getResources().getString(R.string.toolbar_font));
        toolbarTitle.setTypeface(typeface);
        // Glide loads the photo as a bitmap with disk caching off and hands it to ImageLoadTarget;
        // the load finishes asynchronously, after initViews has returned.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        RequestManager requestManager = Glide.with(this);
        requestManager.setDefaultRequestOptions(requestOptions);
        RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap();
        requestBuilder.load(photoUri);
        requestBuilder.into(new ImageLoadTarget(this));

        AssetManager assetManager = getResources().getAssets();

        try {
            // The category list is the set of sub-folder names; on IOException categoryNames stays
            // null and the adapter below receives null.
            categoryNames = assetManager.list(getResources().getString(R.string.tattoo_folder));
        } catch (IOException e) {
            e.printStackTrace();
        }

        catTattooList = (RecyclerView) findViewById(R.id.listCatTattoo);
        layoutManager = new LinearLayoutManager(getApplicationContext(),
            LinearLayoutManager.HORIZONTAL, false);
        catTattooList.setLayoutManager(layoutManager);

        categoryAdapter = new TattooCategoryAdapter(this, categoryNames);

        // Each entry is read as a colour, with 0 (transparent) for an entry that is not one;
        // recycle releases the TypedArray once the ints are copied out.
        TypedArray typedColors = getResources().obtainTypedArray(R.array.colors);
        colors = new int[typedColors.length()];
        for (int i = 0; i < typedColors.length(); i++) {
            colors[i] = typedColors.getColor(i, 0);
        }
        typedColors.recycle();

        colorList = (RecyclerView) findViewById(R.id.listcolor);
        // A RecyclerView cannot share a layout manager with another one, so each list gets a new
        // instance.
        layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        colorList.setLayoutManager(layoutManager);

        try {
            // On IOException fontFiles stays null, and setFont would then fail on its first call.
            fontFiles = assetManager.list("font");
        } catch (IOException e) {
            e.printStackTrace();
        }

        fontList = (RecyclerView) findViewById(R.id.listFontstyle);
        layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        fontList.setLayoutManager(layoutManager);

        // Created before the listeners are attached, so stickers added through any control always
        // find a list.
        overlayViews = new ArrayList < View > ();

        setClickListeners();
    }

    /**
     * Called from onBackPressed. KEEP is wired to DialogDismissListener and DISCARD to
     * DialogFinishListener, and tapping outside cancels the dialog. The buttons exist only after
     * show(), so their text colour is set after it; before show, getButton would return null.
     */
    public void showDiscardDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setMessage("Do you want to Discard the changes?");
        alertBuilder.setCancelable(true);
        alertBuilder.setPositiveButton("KEEP", new DialogDismissListener(this));

        alertBuilder.setNegativeButton("DISCARD", new DialogFinishListener(this));
        AlertDialog alert = alertBuilder.create();
        alert.show();
        Button positiveButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(getResources().getColor(R.color.black));

        Button negativeButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * With edit true the field is prefilled from currentTextView, which must then be non-null,
     * with the cursor at the end. The field, the edit flag and the dialog go to
     * TextInputConfirmListener, so Done can either change the current text or add new text.
     */
    public void showAddTextDialog(final boolean edit) {
        EditText etAdd;
        TextView tvDone, tvCancel;
        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        // Inflated with no parent because the dialog supplies its own container; the annotation
        // only silences the lint warning about that.
        @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.alert_add_text, null);
        alertBuilder.setView(dialogView);

        tvDone = (TextView) dialogView.findViewById(R.id.tvDone);
        tvCancel = (TextView) dialogView.findViewById(R.id.tvCancel);
        etAdd = (EditText) dialogView.findViewById(R.id.etAddText);
        Typeface typeface = Typeface.createFromAsset(getAssets(), this.getResources().getString(R.string.normal_font));
        etAdd.setTypeface(typeface);

        if (edit) {
            etAdd.setText(currentTextView.gettext());
            etAdd.setSelection(etAdd.getText().length());
        }
        final AlertDialog alertDialog = alertBuilder.create();
        alertDialog.show();
        // A transparent window background lets the rounded or custom background of alert_add_text
        // show instead of the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvCancel.setOnClickListener(new DialogCancelListener(this, alertDialog));
        tvDone.setOnClickListener(new TextInputConfirmListener(this, etAdd, edit, alertDialog));
    }

    // Captures the editing area and saves it as a PNG (runs on the UI thread, from the save task's
    // onPostExecute); savedPath is null when the PNG could not be written
    public void saveImage() {
        // Enabling the drawing cache makes getDrawingCache return a bitmap of the layout as drawn.
        // The finally block disables it again, which frees that bitmap, so compress must finish
        // before then.
        captureLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = captureLayout.getDrawingCache();
        // The same DCIM "/Camera/" plus app_name folder is what MyWorkActivity lists.
        final String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/Camera/" + getResources().getString(R.string.app_name);
        File newdir = new File(dir);
        if (!newdir.exists()) {
            // The result of mkdirs is not checked; if the folder cannot be made, opening the
            // stream throws and the catch clears savedPath.
            newdir.mkdirs();
        }

        savedPath = newdir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
        try (OutputStream fout = new FileOutputStream(savedPath)) {
            // compress reports failure by returning false rather than throwing, so the false
            // result is turned into an IOException to reach the same cleanup.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout)) {
                throw new IOException("PNG not written: " + savedPath);
            }
            captureLayout.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
            // A partly written file is no saved work.
            new File(savedPath).delete();
            savedPath = null;
        } finally {
            captureLayout.setDrawingCacheEnabled(false);
        }
    }

    /**
     * Does nothing while no image sticker is current; position must be a valid index into colors.
     */
    public void setTattooColor(int position) {
        if (currentStickerView != null) {
            currentStickerView.settatoocolor(colors[position]);
        }
    }

    /**
     * Loads the font from assets at "font/" plus the chosen file name; does nothing while no text
     * sticker is current.
     */
    public void setFont(int position) {
        if (currentTextView != null) {
            currentTextView.setFontFromAsset(getApplicationContext(), "font/" + fontFiles[position]);
        }
    }

    public void setFontColor(int position) {
        if (currentTextView != null) {
            currentTextView.setFontColor(colors[position]);
        }
    }

    /**
     * Each control gets a listener built with this activity, through which it reads and changes
     * the fields above. It must run after the views are found, or the first setter hits a null
     * reference.
     */
    public void setClickListeners() {
        saveButton.setOnClickListener(new LoadImageListener(this));
        tattooLayout.setOnClickListener(new TextPanelListener(this));
        stickerLayout.setOnClickListener(new StickerOpenListener(this));
        textLayout.setOnClickListener(new StickerPanelShowListener(this));
        colorButton.setOnClickListener(new StickerGridShowListener(this));
        opacityButton.setOnClickListener(new StickerOpacityPanelListener(this));
        opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
        addTextLayout.setOnClickListener(new ToggleEditModeListener(this));
        styleLayout.setOnClickListener(new TextStickerPanelListener(this));
        colorLayout.setOnClickListener(new TextStickerGridListener(this));
        textEditLayout.setOnClickListener(new TextAddListener(this));
    }

    /**
     * Takes both current stickers out of edit mode but keeps the references, so they can still be
     * changed afterwards.
     */
    public static void clearEditing(MainActivity activity, TextStickerView textStickerView) {
        // clear image sticker edit status
        if (activity.currentStickerView != null) {
            activity.currentStickerView.setInEdit(false);
        }
        // clear text sticker edit status
        if (activity.currentTextView != null) {
            activity.currentTextView.setInEdit(false);
        }
    }

    /**
     * Returns its argument so a caller can set and use the sticker in one expression.
     */
    public static TextStickerView setCurrentTextView(MainActivity activity, TextStickerView textStickerView) {
        activity.currentTextView = textStickerView;

        return textStickerView;
    }

    // Shows the progress dialog, saves the edited photo, then opens the result screen
    public class SaveImageTask extends AsyncTask < String, String, String > {

        public SaveImageTask() {
        }

        @Override
        public void onPreExecute() {
            // Kept in the activity field so onPostExecute can dismiss it.
            progressDialog = ProgressDialog.show(MainActivity.this, "", "Saving Photo...");
        }

        @Override
        public String doInBackground(String...urls) {
            // The background step returns at once, so the only work done off the UI thread is
            // none; the dialog appears in onPreExecute before the capture starts.
            return "";
        }

        @Override
        public void onPostExecute(String file_url) {
            // The capture draws the views, so it runs here on the UI thread.
            saveImage();
            progressDialog.dismiss();
            // saveImage signals failure only by leaving savedPath null, so this check must follow
            // it.
            if (savedPath == null) {
                Toast.makeText(getApplicationContext(), "Photo not saved!", Toast.LENGTH_SHORT).show();
                return;
            }
            // On KitKat and later, a scan request is sent for the storage root; older versions
            // receive a MEDIA_MOUNTED broadcast for the root instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                File file = Environment.getExternalStorageDirectory();
                Uri contentUri = Uri.fromFile(file);
                mediaScanIntent.setData(contentUri);
                MainActivity.this.sendBroadcast(mediaScanIntent);
            } else {
                MainActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }
            // Scans the new PNG itself so the media store lists it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(savedPath))));
            Intent imgIntent = new Intent(MainActivity.this, ImageDownloadActivity.class);
            imgIntent.putExtra("savedpath", savedPath);
            // Request code 1 is checked in onActivityResult, where a RESULT_OK answer finishes
            // this activity as well.
            startActivityForResult(imgIntent, 1);
        }
    }

    /**
     * Static entry point that lets listener classes add a text sticker.
     */
    public static void addTextViewTo(MainActivity activity, String str) {
        activity.addTextView(str);
    }

    /**
     * Builds a white text sticker sized viewWidth by viewHeight and adds it both to captureLayout,
     * so it is drawn and captured, and to overlayViews. Both previous stickers are taken out of
     * edit mode before the new one becomes current and enters edit mode.
     */
    public final void addTextView(String str) {
        final TextStickerView tsv = new TextStickerView(this, Color.WHITE, 0L);
        tsv.setImageResource(R.drawable.iv_transparent_text);
        tsv.setText(str);
        tsv.setOperationListener(new TextItemBinder(this, tsv));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
        captureLayout.addView(tsv, params);
        overlayViews.add(tsv);

        if (currentStickerView != null) {
            currentStickerView.setInEdit(false);
        }

        if (currentTextView != null) {
            currentTextView.setInEdit(false);
        }

        currentTextView = tsv;

        tsv.setInEdit(true);
    }

    public static ArrayList getOverlayViews(MainActivity activity) {
        return activity.overlayViews;
    }

    public static ImageStickerView setCurrentStickerView(MainActivity activity, ImageStickerView stickerView) {
        activity.currentStickerView = stickerView;

        return stickerView;
    }

    public static TextStickerView getCurrentTextView(MainActivity activity) {
        return activity.currentTextView;
    }

    public static ImageStickerView getCurrentStickerView(MainActivity activity) {
        return activity.currentStickerView;
    }

    /**
     * Replaces the default finish with the discard dialog; super is not called, so back never
     * closes the screen directly.
     */
    @Override
    public void onBackPressed() {
        showDiscardDialog();
    }

    /**
     * Results other than RESULT_OK are ignored for every request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            // The "sticker" extra names an asset path; the decoded bitmap becomes a new image
            // sticker added the same way addTextView adds text.
            if (requestCode == 4)
            {
                catTattooList.setVisibility(View.GONE);
                AssetManager assetManager = getAssets();
                InputStream istr = null;
                try {
                    istr = assetManager.open(data.getStringExtra("sticker"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // bitmap is null when the asset could not be opened or decoded, because
                // decodeStream returns null for a null or undecodable stream.
                Bitmap bitmap = BitmapFactory.decodeStream(istr);
                try {
                    // decodeStream does not close the stream, so it is closed here once decoding
                    // is done.
                    if (istr != null) istr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final ImageStickerView sticker = new ImageStickerView(this);
                sticker.setBitmap(bitmap);
                sticker.setOperationListener(new StickerItemBinder(this, sticker));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
                captureLayout.addView(sticker, params);
                overlayViews.add(sticker);
                if (currentStickerView != null) {
                    currentStickerView.setInEdit(false);
                }

                if (currentTextView != null) {
                    currentTextView.setInEdit(false);
                }
                currentStickerView = sticker;

                sticker.setInEdit(true);
            } else if (requestCode == 1) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        adHelper = new AdHelper(getApplicationContext());
        adEnabled = adHelper.isAdEnabled();
        // Read even when ads are off but used only inside the adEnabled branch. A loaded
        // interstitial is shown now; otherwise a load is started for a later screen.
        InterstitialAd mInterstitialAd = AdManager.getInstance().interstitialAd;
        if (adEnabled) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                AdManager.getInstance().loadAd(this);
            }
        }
        // Runs last because it looks up views in the layout just set.
        initViews();
    }
}
