package com.renvivo.app.app.utils

import android.content.Context
import android.os.Environment

import androidx.appcompat.app.AppCompatActivity

import com.renvivo.app.app.ext.showMessage

import java.io.File

object CacheDataManager {

    /**
     * 获取下文件夹总大小
     */
    fun getTotalCacheSize(context: Context): Long {
        var stringCacheSize = 0L
        stringCacheSize += getFolderSize(context.cacheDir)
        // External cache is counted only while shared storage reports MEDIA_MOUNTED.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            stringCacheSize += getFolderSize(context.externalCacheDir)
        }
        return stringCacheSize
    }

    /**
     * 获取下文件夹总大小
     */
    fun getTotalVideoCacheSize(context: Context): Long {
        var stringCacheSize = 0L
        stringCacheSize += getFolderSize(File(context.cacheDir, "video"))
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            stringCacheSize += getFolderSize(File(context.externalCacheDir, "video"))
        }
        return stringCacheSize
    }

    /**
     * 获取下文件夹总大小
     */
    fun getTotalImageCacheSize(context: Context): Long {
        var stringCacheSize = 0L
        // Internal and external image caches use different subfolders; clearImageCache deletes
        // this same pair, so keep both methods in step.
        stringCacheSize += getFolderSize(File(context.cacheDir, "image_manager_disk_cache"))
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            stringCacheSize += getFolderSize(File(context.externalCacheDir, "image"))
        }
        return stringCacheSize
    }

    /**
     * 清除缓存
     */
    fun clearImageCache(context: Context) {
        deleteDir(File(context.cacheDir, "image_manager_disk_cache"))
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(File(context.externalCacheDir, "image"))
        }
    }

    /**
     * 清除缓存
     */
    fun clearVideoCache(context: Context) {
        // The same "video" folders that getTotalVideoCacheSize counts.
        deleteDir(File(context.cacheDir, "video"))
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(File(context.externalCacheDir, "video"))
        }
    }

    /**
     * 获取下文件夹总大小
     */
    fun getImageAndVideoCacheSize(context: Context): Long {
        // Sum of the two totals, each of which checks the mount state on its own.
        return (getTotalImageCacheSize(context) + getTotalVideoCacheSize(context))
    }

    /**
     * 清除缓存文件
     */
    fun clearAllCache(activity: AppCompatActivity?) {
        // A null activity does nothing: no deletion and no message.
        if (activity == null) return
        deleteDir(activity.cacheDir)
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            // When not mounted, the only message is the failure one, shown if externalCacheDir is
            // null. The success message comes only from the other branch, after deleteDir returns
            // true.
            if (activity.externalCacheDir == null) {
                activity.showMessage("清理缓存失败");
            }
        } else {
            val externalCacheDir = activity.externalCacheDir
            if (externalCacheDir != null) {
                if (deleteDir(externalCacheDir)) {
                    activity.showMessage("清理缓存成功");
                }
            }
        }
    }

    /**
     * Size in bytes of a file, or of everything under a folder; 0 for null or missing.
     */
    private fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0L
    }

    /**
     * Deletes a file or a folder with everything under it; true when it is gone.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir == null) return false
        dir.listFiles()?.forEach { deleteDir(it) }
        return dir.delete() || !dir.exists()
    }
}
