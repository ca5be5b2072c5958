package app.listeners;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.widget.sticker.ImageStickerView;

/**
 * Pairs the editor activity with the image sticker view it is registered on.
 */
public class StickerItemBinder implements ImageStickerView.StickerItemCallback {
    public final MainActivity activity;
    public final ImageStickerView adapter;

    public StickerItemBinder(MainActivity mainActivity, ImageStickerView imageStickerView) {
        activity = mainActivity;
        adapter = imageStickerView;
    }

}
