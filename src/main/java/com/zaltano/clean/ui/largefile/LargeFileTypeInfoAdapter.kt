/*
 * Shows a list of large files as RecyclerView rows, each with its name, formatted size, an icon
 * chosen by the adapter's fixed type, and a checkbox. Selection lives in the position set passed
 * in by the caller. The adapter changes that set when a checkbox is tapped and reports the change
 * through the listener. Taps on the icon, name or size pass the row's file to the listener
 * instead. A checkbox tap triggers a payload rebind, so only that row's checked state is redrawn.
 */
package com.zaltano.clean.ui.largefile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zaltano.clean.StringDecoder
import com.zaltano.clean.data.largefile.base.BaseLargeFile
import com.zaltano.clean.utils.MemoryFormatter
import com.phone.optimizer.tool.cleaner.R
import java.io.File

/**
 * selectedPos is the caller's own set, changed in place, and it holds row positions rather than
 * file identities.
 */
class LargeFileTypeInfoAdapter(
        private val context: Context,
        private var largeFileData: List<BaseLargeFile>,
        private val type: Int,
        private val listener: LargeFileActionListener,
        private val selectedPos: HashSet<Int>) : RecyclerView.Adapter<LargeFileTypeInfoAdapter.LargeFileViewHolder>() {

    /**
     * Callbacks to the host: selection toggles with their position, and taps on a file's icon,
     * name or size.
     */
    interface LargeFileActionListener {
        fun onSelectChange(selected: Boolean, position : Int)
        fun onLargeFileViewClick(largeFile: BaseLargeFile)
    }

    override fun getItemCount(): Int {
        return largeFileData.size;
    }

    /**
     * Swaps the list reference and redraws every row; selectedPos is left untouched, so its
     * positions now index into the new list.
     */
    fun updateData(data: List<BaseLargeFile>) {
        largeFileData = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LargeFileViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.eo, parent, false)
        return LargeFileViewHolder(view);
    }

    override fun onBindViewHolder(holder: LargeFileViewHolder, position: Int) {
        holder.tvFileName.text = largeFileData[position].name
        holder.tvFileSize.text = MemoryFormatter.formatSize(largeFileData[position].size)

        // Types 0 and 1 show a preview of the file itself, the others a fixed icon
        when (type) {
            // Types 0 and 1 give Glide a File built from the item's path; types 2, 3 and 4 each
            // set their own fixed mipmap.
            0, 1 -> {
                Glide.with(context)
                        .load(File(largeFileData[position].path))
                        .into(holder.icon)
            }
            4 -> {

                holder.icon.setImageResource(R.mipmap.a3)
            }
            3 -> {
                holder.icon.setImageResource(R.mipmap.a2)
            }
            2 -> {
                holder.icon.setImageResource(R.mipmap.a1)
            }
        }

        // Set on every bind because holders are recycled and may still show another row's checked
        // state.
        holder.ivCheck.isChecked = selectedPos.contains(position)
        // Toggles this row's membership: if position 3 is absent it is added, and the listener
        // gets (true, 3). notifyItemChanged with a payload then routes to the three-argument bind.
        holder.checkContainer.setOnClickListener {
            if (selectedPos.contains(position))
                selectedPos.remove(position)
            else
                selectedPos.add(position)
            listener.onSelectChange( selectedPos.contains(position), position)
            notifyItemChanged(position, true)
        }

        // The three click targets share one action, using the position captured when the row was
        // bound.
        holder.icon.setOnClickListener {
            listener.onLargeFileViewClick(largeFileData[position])
        }
        holder.tvFileName.setOnClickListener {
            listener.onLargeFileViewClick(largeFileData[position])
        }
        holder.tvFileSize.setOnClickListener {
            listener.onLargeFileViewClick(largeFileData[position])
        }

    }

    /**
     * With an empty payload list this does a full bind; with any payload only the checkbox is
     * refreshed, which keeps the icon from reloading.
     */
    override fun onBindViewHolder(holder: LargeFileViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.ivCheck.isChecked = selectedPos.contains(position)
        }
    }

    /**
     * Looks up each child view once per holder and throws NullPointerException with a decoded
     * message if the layout lacks it.
     */
    class LargeFileViewHolder(val mRootView: View) : RecyclerView.ViewHolder(mRootView) {
        val icon: ImageView =
                mRootView.findViewById(R.id.icon) ?: throw NullPointerException(StringDecoder.decode("Ph0DAkUsERoHAh1aBxcSU1NBRBdFXXAGAABIIQUYBU0dAxUXElFcVkJYWFZ+HwYKAioEWiAACB0AJFtVRQ=="))
        val tvFileName: TextView =
                mRootView.findViewById(R.id.a0s) ?: throw NullPointerException(StringDecoder.decode("Ph0DAkUsERoHAh1aBxcSU1NBRBdFXXAGAABIIQUYBU0dAxUXElFcVkJYWFZ+HwYKAioEWj0IEQ4zG1dH"))
        val tvFileSize: TextView =
                mRootView.findViewById(R.id.a0u)
                        ?: throw NullPointerException(StringDecoder.decode("Ph0DAkUsERoHAh1aBxcSU1NBRBdFXXAGAABIIQUYBU0dAxUXElFcVkJYWFZ+HwYKAioEWj0IEQ4zG1dH"))
        val ivCheck: AppCompatCheckBox =
                mRootView.findViewById(R.id.n5)
                        ?: throw NullPointerException(StringDecoder.decode("Ph0DAkUsERoHAh1aBxcSU1NBRBdFXXAGAABIIQUYBU0dAxUXElFcVkJYWFYoRg4eFSwfGRkMHVQSG1ZXV0YedkFCEwcCHgQ7MxwMDgI4Cgo="))
        val checkContainer: FrameLayout =
                mRootView.findViewById(R.id.fk) ?: throw NullPointerException(StringDecoder.decode("Ph0DAkUsERoHAh1aBxcSU1NBRBdFXXAGAABIIQUYBU0dAxUXElFcVkJYWFZ+HwYKAioEWi8fCBcAPlNJXUdE"))
    }
}
