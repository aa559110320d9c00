/*
 * Holds the state of one editable point marker: its current position, a snapshot of that position,
 * an editing flag, a label, and rectangles for the delete button and the outline.
 */
package com.videogo.sweepingrobot.mapv3

import android.graphics.RectF

class BsLocationEditAttrs {

    // 坐标
    var px = 0f
        /**
         * Setters are private, so only initPoint, setPoint and translatePoint change the position.
         */
        private set
    var py = 0f
        private set
    var originalPx = 0f
        private set
    var originalPy = 0f
        private set

    // 是否正在编辑
    var isEditing: Boolean = false

    // 需要绘制的文本
    var message: String? = null

    /**
     * 初始化坐标点
     * @param px 起始坐标X
     * @param py 起始坐标y
     */
    fun initPoint(px: Float, py: Float) {
        this.px = px
        this.py = py
    }

    fun setPoint(x: Float, y: Float){
        px = x
        py = y
    }

    override fun toString(): String {
        return "BsLocationEditAttrs(px=$px, py=$py, message=$message, isEditing=$isEditing)"
    }

    /**
     * 记录原始坐标信息
     */
    fun transformStart() {
        // translatePoint moves the current point, not this snapshot, so the snapshot keeps the
        // position from before the move.
        originalPx = px
        originalPy = py
    }

    /**
     * 执行移动动作
     */
    fun translatePoint(dx: Float, dy: Float) {
        px += dx
        py += dy
    }

    // 删除按钮
    var deleteRect = RectF()

    var outlineRect = RectF()
}
