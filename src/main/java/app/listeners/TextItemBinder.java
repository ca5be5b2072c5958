package app.listeners;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.widget.sticker.TextStickerView;

/**
 * Pairs the editor activity with the text sticker view it is registered on.
 */
public class TextItemBinder implements TextStickerView.TextItemCallback {
    public final MainActivity activity;
    public final TextStickerView adapter;

    public TextItemBinder(MainActivity mainActivity, TextStickerView textStickerView) {
        activity = mainActivity;
        adapter = textStickerView;
    }

}
