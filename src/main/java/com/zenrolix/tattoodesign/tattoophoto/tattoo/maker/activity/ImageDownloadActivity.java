/*
 * Shows a saved image, taken from the "savedpath" extra, and lets the user share it to a chosen
 * app or return home. onCreate reads the ad setting from AdHelper and, when ads are enabled, shows
 * the shared interstitial from AdManager or asks it to load one, then calls initViews. initViews
 * loads the image with Glide, wires the buttons to their listener classes, and starts a banner
 * inside a container that begins hidden. The banner's listener receives this activity and a
 * Handler built around ImageDownloadMessageListener. shareToApp is the common path the share
 * listeners use to send the file to a given package.
 */
package com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.ads.AdHelper;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.ads.AdManager;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.ads.BannerAdListener;
import app.listeners.FacebookShareListener;
import app.listeners.ImageDownloadDoneListener;
import app.listeners.ImageDownloadMessageListener;
import app.listeners.InstagramShareListener;
import app.listeners.ShareMoreClickListener;
import app.listeners.WhatsappShareListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.R;

import java.io.File;

public class ImageDownloadActivity extends AppCompatActivity {

    /**
     * Used both to display the image and to build the file that shareToApp shares.
     */
    public String savedPath;
    public ImageView imageView;
    public ImageView homeButton;
    public ImageView whatsAppButton;
    public ImageView facebookButton;
    public ImageView instagramButton;
    public ImageView shareMoreButton;
    public TextView toolbarTitle;
    public Handler handler;
    public AdView bannerAdView;
    public FrameLayout adContainer;
    /**
     * Boxed default of false, replaced in onCreate by the AdHelper setting.
     */
    public Boolean adEnabled = false;
    public AdHelper adHelper;

    public void initViews() {
        savedPath = this.getIntent().getStringExtra("savedpath");

        toolbarTitle = (TextView) findViewById(R.id.tvToolbar);
        toolbarTitle.setTypeface(Typeface.createFromAsset(getAssets(),
                getResources().getString(R.string.toolbar_font)));

        homeButton = (ImageView) findViewById(R.id.ivHome);
        imageView = (ImageView) findViewById(R.id.ivImage);
        instagramButton = (ImageView) findViewById(R.id.iv_instagram);
        whatsAppButton = (ImageView) findViewById(R.id.iv_whatsapp);
        facebookButton = (ImageView) findViewById(R.id.iv_facebook);
        shareMoreButton = (ImageView) findViewById(R.id.iv_Share_More);

        RequestOptions requestOptions = new RequestOptions();
        // ALL caches both the original data and the decoded, transformed result on disk.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

        RequestManager requestManager = Glide.with(getApplicationContext());
        // Default options on the application-context manager also apply to later requests made
        // through that manager.
        requestManager.setDefaultRequestOptions(requestOptions);
        RequestBuilder<Drawable> drawableTypeRequest = requestManager.as(Drawable.class);
        drawableTypeRequest.load(savedPath);

        // The load starts only here, once the target view is given.
        drawableTypeRequest.into(imageView);

        setClickListeners();

        adContainer = (FrameLayout) findViewById(R.id.addLayout);
        // Hidden before any ad loads; the banner is still added to it, so it has to be made
        // visible for the ad to show.
        adContainer.setVisibility(View.GONE);

        loadBannerAd(adContainer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_download);

        adHelper = new AdHelper(getApplicationContext());
        adEnabled = adHelper.isAdEnabled();

        // The singleton's interstitial is touched only when ads are enabled.
        InterstitialAd interstitialAd = AdManager.getInstance().interstitialAd;

        // Show the interstitial if it is ready, otherwise request one
        if (adEnabled) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                AdManager.getInstance().loadAd(this);
            }
        }

        // Runs after setContentView, because every findViewById call in it needs the inflated
        // layout.
        initViews();
    }


    public void loadBannerAd(FrameLayout frameLayout) {
        // A Handler created without a Looper binds to the current thread's looper, which is the
        // main thread here, with the listener as its callback.
        handler = new Handler(new ImageDownloadMessageListener(this));

        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getResources().getString(R.string.google_banner_id));
        bannerAdView.setAdSize(AdSize.SMART_BANNER);

        bannerAdView.setAdListener(new BannerAdListener(this, handler));
        frameLayout.addView(bannerAdView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL));

        Bundle extras = new Bundle();
        // Passed as AdMob network extras to limit banner ads to the PG content rating.
        extras.putString("max_ad_content_rating", "PG");

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        bannerAdView.loadAd(builder.build());
    }

    /**
     * Sends the saved image to one app package. If that app is not installed, startActivity throws
     * ActivityNotFoundException, and a toast such as "Install WhatsApp Application!" is shown
     * instead.
     */
    public void shareToApp(String appPackageName, String appName) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setPackage(appPackageName);
        shareIntent.putExtra(Intent.EXTRA_TITLE, "");

        File mImageFile = new File(savedPath);

        // The authority is the package name plus ".fileprovider" and must match the provider
        // declared in the manifest. FileProvider throws IllegalArgumentException if the file lies
        // outside its configured paths.
        Uri imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", mImageFile);

        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/*");
        // Without this grant, the receiving app could not open the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            startActivity(shareIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Install " + appName + " Application!", Toast.LENGTH_SHORT).show();
        }

    }

    public void setClickListeners() {

        // Each listener gets this activity, so the share listeners can call shareToApp.
        homeButton.setOnClickListener(new ImageDownloadDoneListener(this));
        instagramButton.setOnClickListener(new InstagramShareListener(this));
        whatsAppButton.setOnClickListener(new WhatsappShareListener(this));
        facebookButton.setOnClickListener(new FacebookShareListener(this));
        shareMoreButton.setOnClickListener(new ShareMoreClickListener(this));
    }
}
