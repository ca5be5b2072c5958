/*
 * Runs the home screen, where a photo picked from the gallery or taken with the camera goes
 * through the uCrop crop screen and the cropped file is then handed to MainActivity. onCreate sets
 * up a full-screen layout and calls checkPermissions, which binds the buttons, attaches the
 * listener classes and, on API 23 and later, asks for storage and camera permissions.
 * onActivityResult routes each result: gallery and camera results go to startCrop, and a
 * successful crop (request code 69) starts MainActivity with the output URI. Pressing back shows
 * the rate dialog until a rate preference has been stored.
 */
package com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.CameraCaptureListener;
import app.listeners.GalleryClickListener;
import app.listeners.HomeExitListener;
import app.listeners.MyWorkOpenListener;
import app.listeners.RateAppListener;
import app.listeners.RateUsListener;
import app.listeners.ShareClickListener;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.R;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity {

    /**
     * Request codes that onActivityResult compares against; a gallery result must carry the picked
     * image URI as its data.
     */
    public int galleryRequestCode = 1;
    /**
     * A camera result is not read from its intent; the image is taken from the fixed file named by
     * tempImageName.
     */
    public int cameraRequestCode = 2;
    /**
     * File name under the external storage root that onActivityResult opens as the camera photo,
     * so the camera capture must write to exactly this path.
     */
    public static String tempImageName = "temp_tatto_camera.png";
    /**
     * Holds the dialog from the latest showRateUsDialog call; each call replaces it with a new
     * dialog.
     */
    public AlertDialog rateUsDialog;
    public ImageView myWorkButton;
    public ImageView galleryButton;
    public ImageView cameraButton;
    public ImageView shareButton;
    public ImageView rateButton;

    /**
     * Starts UCropActivity through an explicit intent whose extras use uCrop's own key strings.
     * The output is always cacheDir/croppedImage.png, so each crop overwrites the last one, and
     * request code 69 must match the check in onActivityResult.
     */
    public void startCrop(Uri imageUri) {
        String destinationFileName = "croppedImage.png";

        File mImageFile = new File(getApplicationContext().getCacheDir(), destinationFileName);
        Uri mDestinationUri = Uri.fromFile(mImageFile);

        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        bundle.putParcelable("com.yalantis.ucrop.InputUri", imageUri);
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", mDestinationUri);

        Bundle options = new Bundle();
        options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
        options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
        options.putIntArray("com.yalantis.ucrop.AllowedGestures", new int[]{1, 2, 3});
        options.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        options.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        options.putInt("com.yalantis.ucrop.UcropColorWidgetActive", ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        options.putInt("com.yalantis.ucrop.UcropRootViewBackgroundColor", ContextCompat.getColor(getApplicationContext(), R.color.black));
        options.putInt("com.yalantis.ucrop.DimmedLayerColor", ContextCompat.getColor(getApplicationContext(), R.color.black));

        // Merges the options into the same bundle, so the crop screen reads the URIs and its
        // settings from a single set of extras.
        bundle.putAll(options);

        intent.setClass(this, UCropActivity.class);
        intent.putExtras(bundle);

        startActivityForResult(intent, 69);
    }

    public void showRateUsDialog() {
        View rateUs = getLayoutInflater().inflate(R.layout.rate_us_alert, null);
        TextView rateUsTitle = (TextView) rateUs.findViewById(R.id.tvTitle);
        TextView rateUsButton = (TextView) rateUs.findViewById(R.id.tvRateus);
        TextView nothanksButton = (TextView) rateUs.findViewById(R.id.tvnothanks);

        // For example, an app name of "Tattoo" gives the title "Enjoying Tattoo?".
        rateUsTitle.setText("Enjoying " + getResources().getString(R.string.app_name) + "?");
        rateUsButton.setOnClickListener(new RateUsListener(this));
        nothanksButton.setOnClickListener(new HomeExitListener(this));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setView(rateUs);
        builder.setCancelable(true);

        rateUsDialog = builder.create();

        rateUsDialog.show();
        // The window background is cleared so that only the inflated layout's own background shows
        // around the dialog.
        rateUsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Built up front but used only when a crop succeeds.
        Intent intent = new Intent(this, MainActivity.class);

        // Every result except a cancel is handled, including the crop error code 96.
        if (resultCode != RESULT_CANCELED) {
            Uri uri = null;

            if (requestCode == galleryRequestCode) {
                // A gallery result with no data is ignored, and no crop is started.
                if (data != null) {
                    uri = data.getData();
                    startCrop(uri);
                }
            } else if (requestCode == cameraRequestCode) {
                // The path is the external storage root plus "/temp_tatto_camera.png"; any data in
                // the returned intent is ignored.
                uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() +
                        "/" + tempImageName));
                startCrop(uri);
            } else if (requestCode == 1) {
                setResult(RESULT_OK);
                finish();
            }

            // 69 is the crop request code, 96 the crop error result
            if (resultCode == RESULT_OK && requestCode == 69) {
                // Relies on the crop screen returning data that holds the output URI extra.
                String destination = ((Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri")).toString();

                // MainActivity reads the cropped image location from the "selected_path" extra.
                intent.putExtra("selected_path", destination);
                startActivityForResult(intent, 1);
            } else if (resultCode == 96) {
                // On code 96 the crop screen returns its error as a Throwable, and its message is
                // shown as a toast.
                Throwable throwable = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
                Toast.makeText(getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Until a non-empty value is stored under "tattoo_rate_us" in the "ZenroLix"
        // preferences, every back press shows the rate dialog instead of leaving.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("ZenroLix", MODE_PRIVATE);

        // The empty default means that a missing key counts as not yet rated.
        if (prefs.getString("tattoo_rate_us", "").equals("")) {
            showRateUsDialog();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);

        // Also binds the views and listeners, so it has to run after setContentView.
        checkPermissions();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final boolean addPermissionIfDenied(List<String> permissionsToRequest, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(permission);
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }

    public void checkPermissions() {

        galleryButton = (ImageView) findViewById(R.id.ivGallery);
        cameraButton = (ImageView) findViewById(R.id.ivCamera);
        myWorkButton = (ImageView) findViewById(R.id.ivMywork);
        shareButton = (ImageView) findViewById(R.id.ivshare);
        rateButton = (ImageView) findViewById(R.id.ivrate);

        // Must run after the button fields are assigned, or it throws a NullPointerException.
        setClickListeners();

        // Below API 23, permissions are granted at install time, so no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int PERMISSION_REQUEST_CODE = 102;
            List<String> permissionsList = new ArrayList<>();
            List<String> permissionsNeeded = new ArrayList<>();

            if (!addPermissionIfDenied(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionsNeeded.add("Read Storage");
            }
            if (!addPermissionIfDenied(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionsNeeded.add("Write Storage");
            }
            if (!addPermissionIfDenied(permissionsList, Manifest.permission.CAMERA)) {
                permissionsNeeded.add("Camera");
            }
            // Both branches request the same list; the permissionsNeeded labels only decide
            // whether to return early and are never shown.
            if (permissionsList.size() > 0) {
                if (!permissionsNeeded.isEmpty()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                                PERMISSION_REQUEST_CODE);
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                            PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * Each listener gets this activity, so it can start screens and call back into it.
     */
    public void setClickListeners() {
        galleryButton.setOnClickListener(new GalleryClickListener(this));
        cameraButton.setOnClickListener(new CameraCaptureListener(this));
        myWorkButton.setOnClickListener(new MyWorkOpenListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        rateButton.setOnClickListener(new RateAppListener(this));
    }
}
