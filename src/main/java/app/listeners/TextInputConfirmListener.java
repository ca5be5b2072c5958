/*
 * Handles the text dialog's apply button. Non-empty input is saved as the activity's defaultText,
 * then either set on the current text sticker or added as a new one, and the dialog closes.
 */
package app.listeners;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

/**
 * Apply button of the text dialog; edit chooses between rewriting the selected text sticker and
 * adding one.
 */
public class TextInputConfirmListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final EditText text;
    public final boolean edit;

    public TextInputConfirmListener(MainActivity mainActivity, EditText editText,
                             boolean edit, AlertDialog dialog) {
        activity = mainActivity;
        text = editText;
        this.edit = edit;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // CODE TO CLICKED APPLY BUTTON
        if (text.getText().toString().length() > 0) {
            // Only a zero-length check guards this point. Input is not trimmed, so whitespace such
            // as "  " is accepted and stored.
            activity.defaultText = text.getText().toString();
            if (edit) {
                MainActivity.getCurrentTextView(activity).setText(activity.defaultText);
            } else {
                MainActivity.addTextViewTo(activity, activity.defaultText);
            }
            // The dialog closes only after a successful apply. After the empty-input toast it
            // stays open so the user can type again.
            dialog.cancel();
        } else {
            Toast.makeText(activity.getApplicationContext(), "Please Enter Text",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
