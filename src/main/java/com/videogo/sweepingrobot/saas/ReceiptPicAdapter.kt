/*
 * Shows a row of picture tiles loaded from the URLs in picList, followed by one add tile while
 * fewer than MAX_COUNT pictures exist. Glide loads each picture with full disk caching and 4dp
 * rounded corners. Taps on a picture, its delete button or the add tile are passed to the three
 * callbacks, with the position where needed. The adapter never edits picList, so the list's owner
 * must change it and notify the adapter.
 */
package com.videogo.sweepingrobot.saas

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.videogo.sweepingrobot.R
import com.ys7.enterprise.core.ui.widget.util.ViewUtil

class ReceiptPicAdapter constructor(
    val context: Context,
    private val picList: List<String>,
    val onImageClick: (position: Int) -> Unit,
    val onImageDeleteClick: (position: Int) -> Unit,
    val onAddImageClick: () -> Unit

) : RecyclerView.Adapter<ReceiptPicAdapter.ImageHolder>() {

    companion object {
        const val PIC_TYPE = 0
        const val ADD_TYPE = 1
        const val MAX_COUNT = 3
    }


    /**
     * With 2 pictures this gives 3 items: two pictures and the add tile. With 3 or more, every
     * item is a picture and no add tile appears.
     */
    override fun getItemCount() =
        if (picList.size < MAX_COUNT) picList.size + 1 else picList.size

    override fun getItemViewType(position: Int): Int {
        // Only the position just past the last picture can reach ADD_TYPE, because getItemCount
        // adds at most one extra item.
        return if (position < picList.size) PIC_TYPE else ADD_TYPE
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        // The type is fixed from viewType when the holder is created, so it matches
        // getItemViewType for this position.
        if (holder.type == PIC_TYPE) {
            Glide.with(context).load(picList[position])
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(ViewUtil.dp2px(context, 4f))))
                .into(holder.imageView)
            holder.deleteBtn.visibility = View.VISIBLE
            holder.imageView.visibility = View.VISIBLE
            holder.iv_takePic.visibility = View.GONE
            holder.imageView.setOnClickListener {
                // The position is captured at bind time, so after the list changes the adapter
                // must be notified to rebind with current positions.
                onImageClick(position)
            }
        } else {
            holder.imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.ys_white))
            holder.imageView.visibility = View.GONE
            holder.iv_takePic.visibility = View.VISIBLE
            holder.deleteBtn.visibility = View.GONE
            holder.iv_takePic.setImageResource(R.drawable.yanglao_add)
            holder.iv_takePic.setOnClickListener {
                onAddImageClick()
            }
        }
        // This listener is also set on the add tile, but the button is hidden there, so only
        // picture tiles can trigger a delete.
        holder.deleteBtn.setOnClickListener {
            onImageDeleteClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.sweep_image_layout, parent, false)
        return ImageHolder(viewType, view)
    }


    inner class ImageHolder(val type: Int, itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var deleteBtn: ImageView = itemView.findViewById(R.id.btn_delete)
        var imageView: ImageView = itemView.findViewById(R.id.image_view)
        var iv_takePic: ImageView = itemView.findViewById(R.id.iv_takePic)

    }
}
