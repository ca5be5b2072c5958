/*
 * Save button handler. It first passes the current text view to clearEditing, then starts a new
 * SaveImageTask; the task is an inner class, which is why it is created through the activity
 * instance.
 */
package app.listeners;

import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

public class LoadImageListener implements View.OnClickListener {
    public final MainActivity activity;
    public LoadImageListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.clearEditing(activity, MainActivity.getCurrentTextView(activity));
        activity.new SaveImageTask().execute();
    }
}
