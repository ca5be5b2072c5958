/*
 * Back button handler that finishes MyWorkActivity and returns to whichever screen started it.
 */
package app.listeners;

import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MyWorkActivity;

public class MyWorkBackListener implements View.OnClickListener {
    public final MyWorkActivity activity;

    public MyWorkBackListener(MyWorkActivity myWorkActivity) {
        activity = myWorkActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
