/*
 * Backs the attachment strip: one image cell per attached upload, followed by an add cell that is
 * always present at the end. View type 0 is an image and 1 is the add cell, chosen by position.
 * Images are removed either by their close button, which updates the list and reports the id, or
 * by the screen through removeFileById.
 */
package com.bytedance.sdk.pai.proguard.upload

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.pai.paisdk_core.R

/**
 * The images attached to the next message, each under the id of its upload, and a last cell that
 * adds another one. Closing a chip removes it and tells the screen its id.
 */
class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private class ImageItem(val uri: Uri, val id: Long)

    private val images = ArrayList<ImageItem>()
    private var onItemClose: ((Long) -> Unit)? = null
    private var onLastItemClick: (() -> Unit)? = null

    fun addImage(uri: Uri, id: Long) {
        images.add(ImageItem(uri, id))
        // The new image goes at the old image count, just before the add cell.
        notifyItemInserted(images.size - 1)
    }

    fun removeFileById(id: Long) {
        val index = images.indexOfFirst { it.id == id }
        if (index != -1) {
            images.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun isEmpty(): Boolean = images.isEmpty()

    fun clear() {
        images.clear()
        notifyDataSetChanged()
    }

    fun setOnItemClose(onItemClose: (Long) -> Unit) {
        this.onItemClose = onItemClose
    }

    fun setOnItemClick(onItemClick: () -> Unit) {
        this.onLastItemClick = onItemClick
    }

    /**
     * One more than the number of images, for the add cell, so an empty list still shows 1 item.
     */
    override fun getItemCount(): Int = images.size + 1

    /**
     * With 2 images, positions 0 and 1 are images and position 2 is the add cell.
     */
    override fun getItemViewType(position: Int): Int = if (position == images.size) 1 else 0

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.image_view)
        val closeButton: View = view.findViewById(R.id.iv_close)
    }

    class AddImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            ImageViewHolder(inflater.inflate(R.layout.item_bot_image_upload, parent, false))
        } else {
            AddImageViewHolder(inflater.inflate(R.layout.item_bot_image_add, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageViewHolder) {
            val item = images[position]
            holder.imageView.setImageURI(item.uri)
            holder.closeButton.setOnClickListener {
                // The item is looked up again instead of using the bound position, which goes
                // stale after earlier removals. A second tap on an already removed chip finds -1
                // and does nothing.
                val index = images.indexOf(item)
                if (index != -1) {
                    images.removeAt(index)
                    notifyItemRemoved(index)
                    onItemClose?.invoke(item.id)
                }
            }
        } else {
            holder.itemView.setOnClickListener { onLastItemClick?.invoke() }
        }
    }
}
