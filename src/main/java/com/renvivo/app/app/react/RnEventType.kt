/*
 * Defines three success events: saving a wrong-question set, and deleting or editing its titles.
 */
package com.renvivo.app.app.react

enum class RnEventType {
    /** 保存错题集成功 */
    WRONG_QUESTION_SET_SAVE_SUCCESSFULLY,

    /** 删除错题集成功 */
    WRONG_TITLE_DELETED_SUCCESSFULLY,

    /** 编辑错题集标题成功 */
    WRONG_TITLE_EDITED_SUCCESSFULLY,
}
