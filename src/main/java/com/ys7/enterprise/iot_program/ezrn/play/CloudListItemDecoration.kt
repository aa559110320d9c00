/*
 * Spaces RecyclerView items by adding a fixed gap after each one and draws no decoration of its
 * own.
 */
package com.ys7.enterprise.iot_program.ezrn.play

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CloudListItemDecoration(private val itemWidth: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // Only the right-hand offset is set, so each item gets itemWidth pixels of gap after it;
        // itemWidth 12 puts 12 px between neighbouring items in a horizontal list.
        outRect.set(0, 0, itemWidth, 0)

    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        c.drawColor(android.graphics.Color.TRANSPARENT)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

    }
}
