/* Stand-in for the image loader's transition; none is run. */
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
