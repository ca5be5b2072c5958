/*
 * Stand-in for the support library's AppCompatActivity: a platform Activity whose toolbar can be
 * made its action bar.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar set by setSupportActionBar. */
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
