/*
 * Callback bound to one image sticker overlay on MainActivity. A touch selects that sticker for
 * editing, and a delete tap removes it from the screen and from the activity's overlay list.
 */
package app.listeners;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.view.sticker.ImageStickerView;

public class StickerItemBinder implements ImageStickerView.StickerItemCallback {
    public final MainActivity activity;
    public final ImageStickerView stickerView;

    public StickerItemBinder(MainActivity mainActivity, ImageStickerView imageStickerView) {
        activity = mainActivity;
        stickerView = imageStickerView;
    }

    @Override
    public void onEdit() {
        // The touched overlay becomes current; the current ones leave edit mode first.
        MainActivity.clearEditing(activity, MainActivity.getCurrentTextView(activity));
        // The sticker is marked current and put into edit mode only after clearEditing has handled
        // the previous selection.
        MainActivity.setCurrentStickerView(activity, stickerView);
        stickerView.setInEdit(true);
    }

    @Override
    public void onDeleteClick() {
        activity.captureLayout.removeView(stickerView);
        // Removing the view from the overlay list as well as from captureLayout keeps the two in
        // step; removing it from only one would leave a stale entry.
        MainActivity.getOverlayViews(activity).remove(stickerView);
    }

}
