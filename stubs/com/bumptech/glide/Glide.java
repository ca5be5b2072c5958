/* Stand-in for the image loader's entry point: gives the request manager for a context. */
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
