/*
 * Loads an image from a URL into the view with Glide and does nothing when the URL is null.
 */
package app.listening3

import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadImage(url: String?) {
    if (url == null) return
    Glide.with(context).load(url).into(this)
}
