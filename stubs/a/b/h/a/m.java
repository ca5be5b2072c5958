/*
 * Stand-in for the support library's compat activity base: a platform Activity whose toolbar can
 * be made its action bar.
 */
package a.b.h.a;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class m extends Activity {

    /** Makes the toolbar this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar set by a(Toolbar). */
    public Bar i() {
        return new Bar(getActionBar());
    }

    /** The compat action bar: c and e show the back arrow, a sets the title. */
    public static class Bar {
        public final ActionBar actionBar;

        public Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void c(boolean showHomeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }

        public void e(boolean homeButtonEnabled) {
            actionBar.setHomeButtonEnabled(homeButtonEnabled);
        }

        public void a(CharSequence title) {
            actionBar.setTitle(title);
        }
    }
}
