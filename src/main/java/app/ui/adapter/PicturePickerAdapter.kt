package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.transform.RoundedCornersTransformation
import b.f.a.c_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.branelor.worker.R
import com.branelor.worker.bean.PicBean
import com.branelor.worker.bean.PickPictureForUploadBean
import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 * While fewer than maxCount pictures are held, one extra "add" cell is shown at the end.
 */
class PicturePickerAdapter(list: List<PickPictureForUploadBean>? = null, private val maxCount: Int = 9) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setData and the count methods force-unwrap this list, so it must never be set to null.
     */
    var items: MutableList<PickPictureForUploadBean>? = mutableListOf()
    var listener: PicturePickerListener? = null

    fun setData(list: List<PickPictureForUploadBean>) {
        items!!.clear()
        items!!.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Each item gives its local path if it has one, otherwise its remote URL; items with neither
     * are left out.
     */
    fun getImagePaths(): ArrayList<String> {
        return arrayListOf<String>().apply {
            items?.forEach {
                val path = it.localMedia?.e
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

    override fun getItemCount(): Int {
        // With maxCount 9 and 4 pictures there are 5 cells; with 9 pictures there are 9 and no add
        // cell.
        return if (items!!.size < maxCount) {
            items!!.size + 1
        } else {
            items!!.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // At the limit there is no add cell, so every position is a picture.
            items!!.size >= maxCount -> {// 已达最大数量
                0
            }
            // Type 1 is the trailing add cell.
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
            c_2.e(holder.itemView.context)
                .o(R.mipmap.add)
                .b()
                .p(RoundedCornersTransformation(SmartUtil.dp2px(5f)), true)
                .x(holder.getView<ImageView>(R.id.imageView))
            // The add cell cannot be removed, so its remove button is hidden.
            holder.setGone(R.id.remove, true)
        } else {
            // A local file takes priority over an uploaded picture; an item with neither loads an
            // empty path.
            val path = if (items!![position].localMedia != null) {
                items!![position].localMedia.e
            } else if (items!![position].picBean != null) {
                items!![position].picBean.fileUrl
            } else {
                ""
            }
            c_2.e(holder.itemView.context)
                .p(path)
                .b()
                .p(RoundedCornersTransformation(SmartUtil.dp2px(5f)), true)
                .x(holder.getView<ImageView>(R.id.imageView))
            holder.setGone(R.id.remove, false)
        }


        holder.itemView.findViewById<AppCompatImageView>(R.id.remove).setOnClickListener(RemovePictureClickListener(this, holder))
        listener?.apply {
            // The item click listener is only set when a listener exists, so without one, taps on
            // cells do nothing.
            holder.itemView.setOnClickListener(AddPictureClickListener(this@PicturePickerAdapter, holder))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_picture_picker, parent, false)
        return BaseViewHolder(root)
    }

}
