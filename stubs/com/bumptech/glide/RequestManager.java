/* Stand-in for the image loader's request manager: starts bitmap or drawable requests. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestOptions;

public class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    /** Default request options; the cache options change nothing here. */
    public RequestManager setDefaultRequestOptions(RequestOptions options) {
        return this;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return as(Bitmap.class);
    }

    /** A request for the given resource class: Bitmap or Drawable. */
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new RequestBuilder<>(context, resourceClass);
    }
}
