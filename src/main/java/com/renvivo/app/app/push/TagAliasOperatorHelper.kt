/*
 * Singleton that turns tag and alias requests into igexin PushManager calls and reacts to their
 * results. handleAction picks queryTag, setTag, bindAlias or unBindAlias from a TagAliasBean and
 * passes the caller's sequence number as the SDK's sn string. PushIntentService later calls
 * onTagOperatorResult or onAliasOperatorResult with that sn. Every public method first runs init,
 * which turns push back on if MyPushProcess reports it stopped. The alias saved through
 * MyPushProcess is written before binding, then cleared on a failed bind or a successful unbind.
 */
package com.renvivo.app.app.push

import android.content.Context
import android.util.Log
import com.renvivo.app.app.RenvivoApplication
import com.igexin.sdk.PushManager
import com.igexin.sdk.Tag

/**
 * Singleton helper for tag and alias operations of the push SDK
 */
class TagAliasOperatorHelper private constructor() {
    private var context: Context? = null
    /**
     * Only the application context is kept, so no Activity is held by the singleton. A null
     * argument leaves the earlier value in place. The restart check always uses
     * RenvivoApplication's context, whatever was passed in.
     */
    fun init(context: Context?) {
        if (context != null) {
            this.context = context.applicationContext
        }
        // 推送被停止时重新开启
        if (MyPushProcess.instance!!.isPushStopped(RenvivoApplication.instance.applicationContext)) {
            PushManager.getInstance().turnOnPush(RenvivoApplication.instance.applicationContext)
        }
    }

    /**
     * init runs before the null check, so push is restarted even when there is nothing to do.
     * isAliasAction selects the branch. An action with no case in that branch does nothing; for
     * example, ACTION_DELETE on tags is ignored. A sequence of 7 is sent as "7" and returns as sn.
     */
    fun handleAction(context: Context?, sequence: Int, tagAliasBean: TagAliasBean?) {
        init(context)
        if (tagAliasBean == null) {
            return
        }
        if (!tagAliasBean.isAliasAction) {
            when (tagAliasBean.action) {
                ACTION_QUERY -> PushManager.getInstance().queryTag(context, sequence.toString())
                ACTION_SET -> {
                    Log.d(
                        TAG, "设置个推的setTags方法,参数是:sequence=$sequence---tags=${tagAliasBean.tags}"
                    )
                    // tags must be non-null for a tag set. One Tag is built per entry in the set's
                    // iteration order; {"vip","beta"} gives a two-element array. An empty set
                    // sends a zero-length array.
                    val tag_size = tagAliasBean.tags!!.size
                    val tag_items =
                        arrayOfNulls<Tag>(tag_size)
                    var i = 0
                    while (i < tag_size) {
                        val item = Tag()
                        item.name = tagAliasBean.tags!!.toTypedArray()[i]
                        tag_items[i] = item
                        ++i
                    }
                    PushManager.getInstance().setTag(
                        context,
                        tag_items,
                        sequence.toString()
                    )
                }
            }
        } else {
            when (tagAliasBean.action) {
                ACTION_DELETE -> PushManager.getInstance().unBindAlias(
                    context,
                    tagAliasBean.alias,
                    true,
                    sequence.toString()
                )
                ACTION_SET -> {
                    Log.d(
                        TAG, "调用个推的bindAlias方法,参数是:sequence=$sequence---alias=${tagAliasBean.alias}"
                    )
                    val pushProcess = MyPushProcess.instance
                    // The alias is saved before the SDK call, so it is already stored while the
                    // bind is pending. A failed bind result clears it again.
                    pushProcess!!.saveUserAlias(tagAliasBean.alias)
                    PushManager.getInstance().bindAlias(
                        context,
                        tagAliasBean.alias,
                        sequence.toString()
                    )
                }
            }
        }
    }

    /**
     * 标签操作结果
     *
     * @param context 上下文
     * @param code 状态码：0 成功，20003 标签重复
     * @param sn
     * @param action
     */
    fun onTagOperatorResult(context: Context?, code: Int, sn: String, action: Int) {
        init(context)
        // Tag results are only logged; no saved state depends on them.
        if (code == 0) {
            Log.d(
                TAG, "TAG设置成功!!"
            )
        } else if (code == 20003) {
            Log.w(
                TAG, "TAG设置失败: 标签重复"
            )
        } else {
            Log.e(
                TAG, "TAG设置失败: $code"
            )
        }
    }

    /**
     * 别名操作结果
     *
     * @param context
     * @param code 0 表示成功
     * @param sn
     * @param action
     * 10010 绑定alias的返回码
     * 10011 解绑alias的返回码
     */
    fun onAliasOperatorResult(context: Context?, code: Int, sn: String, action: Int) {
        init(context)
        // Clearing the saved alias on a failed bind drops the value stored before binding. On a
        // successful unbind it is cleared too, while a failed unbind leaves it in place. Actions
        // other than 10010 and 10011 are ignored.
        when (action) {
            10010 -> if (code == 0) {
                Log.d(
                    TAG, "Alias别名绑定成功！！"
                )
            } else {
                Log.e(
                    TAG, "Alias别名绑定失败: $code"
                )
                val pushProcess = MyPushProcess.instance
                pushProcess!!.saveUserAlias("")
            }
            10011 -> if (code == 0) {
                Log.d(
                    TAG, "Alias别名解绑成功！！"
                )
                val pushProcess = MyPushProcess.instance
                pushProcess!!.saveUserAlias("")
            } else {
                Log.e(
                    TAG, "Alias别名解绑失败: $code"
                )
            }
        }
    }

    /**
     * Request object for handleAction. tags is read only for a tag set and alias only for alias
     * actions; action is compared with the companion's ACTION_ constants.
     */
    class TagAliasBean {
        var action = 0
        var tags: Set<String>? = null
        var alias: String? = null
        var isAliasAction = false

        override fun toString(): String {
            return ("TagAliasBean{"
                    + "action=" + action
                    + ", tags=" + tags
                    + ", alias='" + alias + '\''
                    + ", isAliasAction=" + isAliasAction
                    + '}')
        }
    }

    companion object {
        private const val TAG = "TagAliasOperatorHelper"
        const val ACTION_SET = 2
        const val ACTION_DELETE = 3
        const val ACTION_QUERY = 5
        private var mInstance: TagAliasOperatorHelper? = null
        /**
         * Created lazily on first access. The second null check inside the class lock stops two
         * threads that both saw null from each creating an instance.
         */
        val instance: TagAliasOperatorHelper?
            get() {
                if (mInstance == null) {
                    synchronized(TagAliasOperatorHelper::class.java) {
                        if (mInstance == null) {
                            mInstance = TagAliasOperatorHelper()
                        }
                    }
                }
                return mInstance
            }
    }
}
