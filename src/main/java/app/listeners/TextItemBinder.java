/*
 * Callback bound to one text sticker overlay on MainActivity. A touch makes that sticker current
 * and puts it in edit mode; a delete tap removes it from the screen and from the overlay list.
 */
package app.listeners;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.view.sticker.TextStickerView;

public class TextItemBinder implements TextStickerView.TextItemCallback {
    public final MainActivity activity;
    public final TextStickerView textStickerView;

    public TextItemBinder(MainActivity mainActivity, TextStickerView textStickerView) {
        activity = mainActivity;
        this.textStickerView = textStickerView;
    }

    @Override
    public void onEdit() {
        // The touched overlay becomes current; the current ones leave edit mode first.
        MainActivity.clearEditing(activity, MainActivity.getCurrentTextView(activity));
        // This has to come after clearEditing. In the reverse order, getCurrentTextView would hand
        // clearEditing the new view instead of the previous one.
        MainActivity.setCurrentTextView(activity, textStickerView);
        textStickerView.setInEdit(true);
    }

    @Override
    public void onDeleteClick() {
        activity.captureLayout.removeView(textStickerView);
        // Removing the view from the overlay list as well as from captureLayout keeps the two in
        // step.
        MainActivity.getOverlayViews(activity).remove(textStickerView);
    }

}
