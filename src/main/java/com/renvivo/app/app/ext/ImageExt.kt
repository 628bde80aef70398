/*
 * Extension functions that load images into an ImageView with Glide from a URL string, a file path
 * or a Uri, and one helper that downloads a URL to a cached File. Each view loader builds one
 * Glide request and adds only the options its arguments ask for: error image, placeholder,
 * cross-fade or transformations. It then binds the request to the receiver with into(this). The
 * download helper has no view; it reports its result only through its callback.
 */
package com.renvivo.app.app.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.renvivo.app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.makeramen.roundedimageview.RoundedImageView
import java.io.File

fun ImageView.setImageUrl(
    url: String? = "",
    @DrawableRes errorDrawableRes: Int = -1, @DrawableRes placeholderRes: Int = R.color.image_placeholder,
    onSuccess: (() -> Unit)? = null, onFail: (() -> Unit)? = null
) {
  val builder = Glide.with(context).load(url)
  // The default of -1 fails this check, so no error image is set unless a positive resource id is
  // passed.
  if (errorDrawableRes > 0) {
    builder.error(errorDrawableRes)
  }
  // The placeholder id is read as a color resource, not a drawable, and shown as a flat
  // ColorDrawable.
  if (placeholderRes > 0) {
    builder.placeholder(ColorDrawable(getColor(placeholderRes)))
  }

  // A RoundedImageView receiver gets no 500 ms cross-fade; every other ImageView does.
  if (this !is RoundedImageView)
    builder.transition(DrawableTransitionOptions.withCrossFade(500))

  // Both callbacks fire from Glide's listener, and both return false so Glide still applies the
  // result to the view.
  builder.addListener(object : RequestListener<Drawable> {
    override fun onLoadFailed(
      e: GlideException?,
      model: Any?,
      target: Target<Drawable>?,
      isFirstResource: Boolean
    ): Boolean {
      // Returning false here lets Glide show the error image, if one was set, after onFail runs.
      e?.printStackTrace()
      onFail?.invoke()
      return false
    }

    override fun onResourceReady(
      resource: Drawable?,
      model: Any?,
      target: Target<Drawable>?,
      dataSource: DataSource?,
      isFirstResource: Boolean
    ): Boolean {
      onSuccess?.invoke()
      return false
    }

  })
    .into(this)
}

fun ImageView.setUrl(
    url: String? = "",
    @DrawableRes errorDrawableRes: Int? = null, @DrawableRes placeholderRes: Int? = null,
) {
    // Unlike setImageUrl, null means no option is set, and the placeholder is used as a drawable
    // resource.
    val builder = Glide.with(context).load(url)
    errorDrawableRes?.let {
        builder.error(errorDrawableRes)
    }
    placeholderRes?.let {
        builder.placeholder(placeholderRes)
    }
    builder
            .into(this)
}

fun ImageView.showAvatar(url: String? = "",
                         @DrawableRes errorDrawableRes: Int = R.drawable.icon_def_avatar, @DrawableRes placeholderRes: Int = R.drawable.icon_def_avatar) {

  // The same default drawable serves as both the error image and the placeholder unless the caller
  // overrides them.
  Glide.with(this.context).load(url).error(errorDrawableRes).placeholder(placeholderRes).into(this)
}

fun ImageView.setImageFile(
    filePath: String?,
    transitionAnima: Boolean = true,
    transformations: ArrayList<Transformation<Bitmap>>? = null
) {
    val builder = Glide.with(context).load(filePath)
    if (transitionAnima) {
        builder.transition(DrawableTransitionOptions.withCrossFade(500))
    }
    // A null or empty list leaves the image untransformed; otherwise every transformation is
    // applied in list order as one MultiTransformation.
    if (transformations?.isNotEmpty() == true) {
        builder.transform(MultiTransformation(transformations))
    }
    builder.into(this)
}

fun ImageView.setImageUri(
    uri: Uri?,
    transitionAnima: Boolean = true,
    transformations: ArrayList<Transformation<Bitmap>>? = null
) {
    val builder = Glide.with(context).load(uri)
    if (transitionAnima) {
        builder.transition(DrawableTransitionOptions.withCrossFade(500))
    }
    if (transformations?.isNotEmpty() == true) {
        builder.transform(MultiTransformation(transformations))
    }
    builder.into(this)
}

fun downloadImage(
    context: Context,
    url: String? = "",
    onComplete: ((file: File?) -> Unit)
) {
    // downloadOnly loads the source as a File rather than a Drawable, and preload starts the
    // request without any view target.
    Glide.with(context)
        .downloadOnly()
        .load(url)
        .addListener(
            object : RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<File>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A null file tells the caller the download failed; returning true marks the
                    // event as handled by this listener.
                    onComplete.invoke(null)
                    return true
                }

                override fun onResourceReady(
                    resource: File,
                    model: Any,
                    target: Target<File>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    onComplete.invoke(resource)
                    return true
                }
            }
        )
        .preload()
}
