package com.videogo.sweepingrobot.mapv3

import android.graphics.Matrix
import android.graphics.RectF

/**
 * Description: 禁区标注信息
 */
class BsLineEditAttrs() {
    // 起始坐标
    var startX = 0f
        /**
         * Coordinates change only through the methods below.
         */
        private set
    var startY = 0f
        private set

    var originalStartX = 0f
        private set
    var originalStartY = 0f
        private set

    // 终点坐标
    var stopX = 0f
        private set
    var stopY = 0f
        private set

    var originalStopX = 0f
        private set
    var originalStopY = 0f
        private set

    // 是否正在编辑
    var isEditing: Boolean = false

    // 需要绘制的文本
    var message: String? = null

    // 外部额外参数
    var paramMap: HashMap<String, Any>? = null

    // 设备的虚拟墙/禁区serial
    var serial: String? = null

    // 唯一ID
    val uniqueId = BsEditLineView.generateUniqueId()

    /**
     * 初始化坐标点
     * 初始化Y坐标（所有 Y 相等）
     * @param startX 起始坐标X
     * @param stopX 结束点的x
     * @param y Y坐标
     */
    fun initPoint(startX: Float, stopX: Float, y: Float) {
        // Makes a horizontal segment, with both ends sharing y.
        this.startX = startX
        startY = y
        this.stopX = stopX
        stopY = y
    }

    constructor(
        startX: Float,
        startY: Float,
        stopX: Float,
        stopY: Float,
        serial: String?,
        paramMap: HashMap<String, Any>?
    ):this(){
        // The original coordinates stay 0 until transformStart is called.
        this.startX = startX
        this.startY = startY
        this.stopX = stopX
        this.stopY = stopY
        this.serial = serial
        this.paramMap = paramMap
    }

    /**
     * 外部传入参数
     */
    fun putParam(key: String, obj: Any) {
        if (paramMap == null) {
            // The map is created on first use, and putting an existing key overwrites its value.
            paramMap = HashMap()
        }
        paramMap?.put(key, obj)
    }

    /**
     * 设置坐标点
     * @param startX 起始点的x
     * @param startY 起始点的y
     * @param stopX 结束点的x
     * @param stopY 结束点的y
     */
    fun setPoint(startX: Float, startY: Float, stopX: Float, stopY: Float) {
        this.startX = startX
        this.startY = startY
        this.stopX = stopX
        this.stopY = stopY
    }

    /**
     * 设置起始坐标
     * @param px 起始坐标X
     * @param py 起始坐标Y
     */
    fun setStartPoint(px: Float, py: Float) {
        startX = px
        startY = py
    }

    /**
     * 设置结束坐标
     * @param px 结束坐标X
     * @param py 结束坐标Y
     */
    fun setStopPoint(px: Float, py: Float) {
        stopX = px
        stopY = py
    }

    override fun toString(): String {
        return "BsLineEditAttrs(startX=$startX, startY=$startY, stopX=$stopX, stopY=$stopY, isEditing=$isEditing, message=$message, serial=$serial, paramMap=$paramMap)"
    }


    /**
     * 记录原始坐标信息
     */
    fun transformStart() {
        // A snapshot of the current ends. translate does not read it, so it keeps the position
        // from the last call.
        originalStartX = startX
        originalStartY = startY
        originalStopX = stopX
        originalStopY = stopY
    }

    /**
     * 执行移动动作
     */
    fun translate(dx: Float, dy: Float) {
        // Both ends shift equally, so the segment keeps its length and direction.
        startX += dx
        startY += dy
        stopX += dx
        stopY += dy
    }

    /**
     * These are fixed per instance and updated in place, so references to them stay valid.
     */
    val floatRoundRect = RectF()

    // 左锚点矩形
    val leftAnchorRect = RectF()

    // 右锚点矩形
    val rightAnchorRect = RectF()

    // 删除按钮
    val deleteIconRect = RectF()

    // 外层框
    val outlineRect = RectF()

    // 外层框矩形变换matrix
    val outlineMatrix = Matrix()
}
