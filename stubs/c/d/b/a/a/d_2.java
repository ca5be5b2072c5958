/* Stand-in for the ads SDK's ad request, with its builder a_2. */
package c.d.b.a.a;

import android.os.Bundle;

public class d_2 {

    public static class a_2 {
        /** Adds a mediation network's extras; the stand-in sends no request, so they are not kept. */
        public a_2 a(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
