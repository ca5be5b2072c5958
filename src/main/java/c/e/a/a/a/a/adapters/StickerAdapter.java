/*
 * An AssetAdapter over the sticker asset folder, named by the sticker_folder string resource; a
 * pick returns "folder/file".
 */
package c.e.a.a.a.a.adapters;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.R;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.StickerActivity;

/**
 * The stickers of the sticker folder.
 */
public class StickerAdapter extends AssetAdapter {
    public StickerAdapter(StickerActivity activity, String[] files) {
        super(activity, files, activity.getResources().getString(R.string.sticker_folder));
    }
}
