/*
 * Opens MyWorkActivity from HomeActivity with request code 5. HomeActivity's onActivityResult can
 * match that code when the screen closes.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.HomeActivity;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MyWorkActivity;

public class MyWorkOpenListener implements View.OnClickListener
{
    public final HomeActivity activity;
    public MyWorkOpenListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, MyWorkActivity.class), 5);
    }
}
