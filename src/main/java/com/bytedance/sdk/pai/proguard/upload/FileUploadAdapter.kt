/*
 * Adapts a list of upload rows for a RecyclerView, always followed by one extra add tile at the
 * end. Callers add a row per FileEntity, which starts in the uploading state, then mark it
 * finished or remove it by id. Every removal, whether from a row's close button or from
 * removeFileById, invokes the onItemClose callback with the removed id. setOnItemClose must
 * therefore be called before any row is removed.
 */
package com.bytedance.sdk.pai.proguard.upload

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.sdk.pai.paisdk_core.R

class FileUploadAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the file rows; the add tile is not stored and comes from the item count.
     */
    private val files = ArrayList<FileUiState>()
    /**
     * Both callbacks are lateinit, so reading one before its setter has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemClose: (Long) -> Unit
    private lateinit var onLastItemClick: () -> Unit

    fun clear(){
        files.clear()
        // A full refresh, since every row goes; the add tile stays because the count is files.size
        // + 1.
        notifyDataSetChanged()
    }

    fun addFile(fileEntity: FileEntity) {
        files.add(
            FileUiState(
                id = fileEntity.id,
                name = fileEntity.name,
                type = fileEntity.type,
                isUploading = true
            )
        )
        // The new row takes the old add-tile position: with 2 files it is inserted at 2, and the
        // add tile moves to 3.
        notifyItemInserted(files.size - 1)
    }

    /**
     * Unknown ids are ignored; a match goes through removeItem, so onItemClose fires here too.
     */
    fun removeFileById(id: Long) {
        val index = files.indexOfFirst { it.id == id }
        if (index != -1) {
            removeItem(index)
        }
    }

    fun isEmpty(): Boolean {
        return files.isEmpty()
    }

    fun finishUploadById(id: Long) {
        val index = files.indexOfFirst { it.id == id }
        if (index != -1) {
            // Updates the flag in place and rebinds only that row, which hides the mask and stops
            // the animation.
            files[index].isUploading = false
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int {
        // One slot more than the files, for the trailing add tile; an empty list still shows it.
        return files.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 is the add tile in the last position and type 0 is a file row; with 3 files,
        // position 3 is type 1.
        return if (position == files.size) {
            1
        } else {
            0
        }
    }

    fun setOnItemClose(onItemClose: (Long) -> Unit) {
        this.onItemClose = onItemClose
    }

    /**
     * Sets the handler for taps on the trailing add tile.
     */
    fun setOnItemClick(onItemClick: () -> Unit) {
        this.onLastItemClick = onItemClick
    }

    class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView = view.findViewById<TextView>(R.id.tv_name)
        val typeView = view.findViewById<TextView>(R.id.tv_file_type)
        val closeButton = view.findViewById<ImageView>(R.id.iv_close)
        val maskView = view.findViewById<ImageView>(R.id.iv_loading_mask)
        val loadingView = view.findViewById<LottieAnimationView>(R.id.lottie_loading)
    }

    class AddImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private fun removeItem(position: Int) {
        val onClose = onItemClose
        val removeEntity = files.removeAt(position)
        /**
         * The callback receives the id after the list has shrunk but before the notify calls.
         */
        onClose.invoke(removeEntity.id)
        notifyItemRemoved(position)
        /**
         * Rows after the removed one are rebound so their close listeners pick up the new indexes;
         * removing index 1 of 4 rebinds positions 1 and 2.
         */
        notifyItemRangeChanged(position, files.size - position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bot_file_upload, parent, false)
            FileViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bot_image_add, parent, false)
            AddImageViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FileViewHolder) {
            holder.nameView.text = files[position].name
            holder.typeView.text = files[position].type
            // The listener captures the position from this bind, which is why removeItem rebinds
            // the rows that shift.
            holder.closeButton.setOnClickListener {
                removeItem(position)
            }

            // Visibility is set in both branches because recycled holders move between uploading
            // and finished rows.
            if (files[position].isUploading) {
                holder.maskView.visibility = View.VISIBLE
                holder.loadingView.visibility = View.VISIBLE
                holder.loadingView.run {
                    playAnimation()
                }
            } else {
                holder.maskView.visibility = View.GONE
                holder.loadingView.visibility = View.GONE
                holder.loadingView.cancelAnimation()
            }
            return
        }


        if (holder is AddImageViewHolder) {
            // The add tile needs only its click handler, since it has no per-position data.
            holder.itemView.setOnClickListener {
                onLastItemClick?.invoke()
            }
            return
        }
    }
}
