/*
 * Holds one map icon's position, rotation, size, parameters and edit state, plus rects and a
 * matrix for its outline and handles in local coordinates. The current point px/py changes only
 * through the constructor, initPoint, setPoint and translatePoint. originalPx/originalPy keep a
 * reference point set by initPoint or transformStart. A drag can therefore call transformStart and
 * then translatePoint with deltas.
 */
package com.videogo.sweepingrobot.mapv3

import android.graphics.Matrix
import android.graphics.RectF

/**
 * 图标编辑时用的属性
 */
class BsIconEditAttrs {
    // 当前图标位置
    var px = 0f
        private set
    var py = 0f
        private set

    // 图标旋转角度
    var rotation: Int = 0
    var size: Int = 80
    var paramMap: HashMap<String, Any>? = null

    // 图标编辑属性
    var isEditing = false
    // 图标编辑时的消息提示
    var message: String? = null

    // 初次放置时, 用来标注开始的位置
    var originalPx = 0f
        private set
    var originalPy = 0f
        private set

    // 图标描边位置(局部坐标系)
    val outlineRect = RectF()
    // 删除图标位置(局部坐标系)
    val deleteIconRect = RectF()
    // 拖动图标位置(局部坐标系)
    val rotateIconRect = RectF()
    val floatRoundRect = RectF()
    // 描边矩阵
    val outlineMatrix = Matrix()

    /**
     * Keeps the default size of 80 and a point of (0, 0).
     */
    constructor()

    constructor(size: Int) {
        this.size = size
    }

    /**
     * Sets only the current point. originalPx/originalPy stay 0 until initPoint or transformStart.
     */
    constructor(
        x: Float, y: Float,
        rotation: Int,
        size: Int,
        paramMap: HashMap<String, Any>? = null
    ) {
        px = x
        py = y
        this.rotation = rotation
        this.size = size
        this.paramMap = paramMap
    }

    /**
     * Sets both the current and the original point, for a first placement.
     */
    fun initPoint(x: Float, y: Float) {
        px = x
        py = y
        originalPx = x
        originalPy = y
    }

    fun setPoint(x: Float, y: Float) {
        px = x
        py = y
    }

    /**
     * Records the current point as the original before a move starts.
     */
    fun transformStart() {
        originalPx = px
        originalPy = py
    }

    /**
     * Example: px 10 moved by dx 5 becomes 15, while originalPx keeps its earlier value.
     */
    fun translatePoint(dx: Float, dy: Float) {
        px += dx
        py += dy
    }

    override fun toString(): String {
        // The printed px and py are originalPx and originalPy. The current point, size and rects
        // are not printed.
        return "BsIconEditAttrs(px=$originalPx, py=$originalPy, rotation=$rotation, isEditing=$isEditing, " +
                "message=$message, paramMap: $paramMap)"
    }
}
