package com.renvivo.app

import android.os.Handler
import android.os.Looper
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Stand-in for the user picking in PictureSelector's album screen, which lists the device's media store that
 * Robolectric doesn't have. It is registered for every test in robolectric.properties. When the system
 * property `renvivo.album.pictures` holds comma-separated file paths, `forResult(OnResultCallbackListener)`
 * hands those files (at most the call's `maxSelectNum`), as the library's own `LocalMedia`, to the
 * listener's `onResult` on the main thread, as the library does when the user confirms. Without the
 * property the library's own screen is started.
 */
@Implements(PictureSelectionModel::class)
class AlbumFeed {

    @RealObject
    lateinit var model: PictureSelectionModel

    @Implementation
    fun forResult(listener: OnResultCallbackListener<LocalMedia>) {
        val paths = System.getProperty(PROPERTY)?.split(',')?.filter { it.isNotBlank() }
        if (paths == null) return reflector(Real::class.java, model).forResult(listener)
        val config: SelectorConfig = ReflectionHelpers.getField(model, "selectionConfig")
        val picked = paths.take(config.maxSelectNum.coerceAtLeast(1))
            .mapTo(ArrayList()) { LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), it.trim()) }
        Handler(Looper.getMainLooper()).post { listener.onResult(picked) }
    }

    @ForType(PictureSelectionModel::class)
    private interface Real {
        @Direct
        fun forResult(listener: OnResultCallbackListener<LocalMedia>)
    }

    companion object {
        const val PROPERTY = "renvivo.album.pictures"
    }
}
