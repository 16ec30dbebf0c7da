/*
 * Shows the picked pictures, followed by a trailing add cell while there are fewer than maxCount
 * of them. Each item shows either a local media path or an uploaded file URL, and the local path
 * wins when both exist. onBindViewHolder attaches the remove and row click listeners, and the
 * getters expose the current items as paths, local media objects or picture beans.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.RoundCornerTransform
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.branelor.worker.R
import com.branelor.worker.bean.PicBean
import com.branelor.worker.bean.PickPictureForUploadBean
import com.scwang.smart.refresh.layout.util.SmartUtil

class PicturePickerAdapter(list: List<PickPictureForUploadBean>? = null, @JvmField val maxCount: Int = 9) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var items: MutableList<PickPictureForUploadBean>? = list?.toMutableList() ?: mutableListOf()
    @JvmField
    var listener: PicturePickerListener? = null

    fun setData(list: List<PickPictureForUploadBean>) {
        items!!.clear()
        items!!.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * For each item the local path is preferred, the file URL is used only when there is no local
     * path, and items with neither are skipped.
     */
    fun getImagePaths(): ArrayList<String> {
        return arrayListOf<String>().apply {
            items?.forEach {
                val path = it.localMedia?.path
                if (path != null) {
                    this.add(path)
                } else {
                    val url = it.picBean?.fileUrl
                    if (url != null)
                        this.add(url)
                }
            }
        }
    }

    fun getLocalMedias(): ArrayList<LocalMedia> {
        return arrayListOf<LocalMedia>().apply {
            items?.forEach {
                it.localMedia?.let {
                    this.add(it)
                }
            }
        }
    }

    fun getPicBeans(): ArrayList<PicBean> {
        return arrayListOf<PicBean>().apply {
            items?.forEach {
                it.picBean?.let {
                    this.add(it)
                }
            }
        }
    }

    /**
     * With maxCount 9, three items give four rows, the last being the add cell, while nine items
     * give exactly nine rows.
     */
    override fun getItemCount(): Int {
        return if (items!!.size < maxCount) {
            items!!.size + 1
        } else {
            items!!.size
        }
    }

    /**
     * Type 1 marks the add cell in the extra last row and type 0 marks a picture; once the limit
     * is reached, no row has type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items!!.size >= maxCount -> {// 已达最大数量
                0
            }
            position == itemCount - 1 -> {
                1
            }
            else -> {
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder

        if (getItemViewType(position) == 1) {
            Glide.with(holder.itemView.context)
                .load(R.mipmap.add)
                .centerCrop()
                .transform(RoundCornerTransform(SmartUtil.dp2px(5f)))
                .into(holder.getView<ImageView>(R.id.imageView))
            holder.setGone(R.id.remove, true)
        } else {
            // An item with neither a local media object nor a picture bean loads an empty path
            // into the image view.
            val path = if (items!![position].localMedia != null) {
                items!![position].localMedia.path
            } else if (items!![position].picBean != null) {
                items!![position].picBean.fileUrl
            } else {
                ""
            }
            Glide.with(holder.itemView.context)
                .load(path)
                .centerCrop()
                .transform(RoundCornerTransform(SmartUtil.dp2px(5f)))
                .into(holder.getView<ImageView>(R.id.imageView))
            holder.setGone(R.id.remove, false)
        }


        // The remove button gets its listener on every bind, including the add cell, where the
        // button is hidden.
        holder.itemView.findViewById<AppCompatImageView>(R.id.remove)!!.setOnClickListener(RemovePictureClickListener(this, holder))
        // Row clicks are wired only when a PicturePickerListener has been set.
        listener?.apply {
            holder.itemView.setOnClickListener(AddPictureClickListener(this@PicturePickerAdapter, holder))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_picture_picker, parent, false)
        return BaseViewHolder(root)
    }

}
