package com.renvivo.app.app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hjq.bar.TitleBar
import java.lang.reflect.ParameterizedType

/**
 * Type argument [index] (the VM or the binding class) that the page class gives to its generic base class.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.typeArgument(index: Int): Class<T> {
    var clazz: Class<*> = javaClass
    while (true) {
        val type = clazz.genericSuperclass
        if (type is ParameterizedType && type.actualTypeArguments[index] is Class<*>) {
            return type.actualTypeArguments[index] as Class<T>
        }
        clazz = clazz.superclass
    }
}

/**
 * Calls the binding class's static inflate(LayoutInflater, ViewGroup, Boolean).
 */
@Suppress("UNCHECKED_CAST")
internal fun <B> Class<B>.inflateBinding(inflater: LayoutInflater, container: ViewGroup? = null): B {
    return getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, container, false) as B
}

/**
 * The first TitleBar in the view tree, if the layout has one.
 */
internal fun View.findTitleBar(): TitleBar? {
    if (this is TitleBar) return this
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).findTitleBar()?.let { return it }
        }
    }
    return null
}

/**
 * Fills the page's route parameters through its generated X__TheRouter__Autowired helper, when it
 * has one. Without TheRouter's Gradle plugin, TheRouter.inject does not find these helpers itself.
 */
internal fun Any.injectAutowired() {
    try {
        Class.forName(javaClass.name + "__TheRouter__Autowired")
            .getMethod("autowiredInject", Any::class.java).invoke(null, this)
    } catch (e: ClassNotFoundException) {
        // The page takes no route parameters.
    }
}
