/*
 * Shows the large files of one category, lets the user check files one by one or all at once, and
 * deletes the checked ones after a confirmation dialog. The category index comes from the
 * arguments bundle in onCreate. Once the view exists, the file list arrives from an observed
 * LiveData snapshot, which replaces the list, sorts it largest first and clears the selection.
 * Checked rows are kept as list indices in a set handed to the adapter, while totalCleanSize holds
 * their byte sum for the clean button. Cleaning deletes files on an IO thread, lowers the header
 * totals locally, shows a toast and opens a result screen.
 */
package com.zaltano.clean.ui.largefile

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import app.analytics.AnalyticsHelper
import io.reactivex.schedulers.Schedulers
import app.comparison.ComparableUtils
import io.reactivex.android.schedulers.AndroidSchedulers

import com.zaltano.clean.StringDecoder
import com.zaltano.clean.data.largefile.LargeFileManager
import com.zaltano.clean.data.largefile.base.BaseLargeFile
import com.zaltano.clean.data.largefile.base.Counters
import com.zaltano.clean.ui.cleanresult.DoneResultActivity
import com.zaltano.clean.ui.largefile.viewmodel.LargeFileViewModel
import com.zaltano.clean.utils.MemoryFormatter
import com.zaltano.clean.utils.PackageUtils
import com.phone.optimizer.tool.cleaner.R

import io.reactivex.Observable

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.HashSet

class LargeFileTypeInfoFragment : Fragment(), LargeFileTypeInfoAdapter.LargeFileActionListener {

    companion object {
        private val LARGE_FILE_TYPE = StringDecoder.decode("PAkdCQAQFh0FCDYOHAJX")
        private val TAG = LargeFileTypeInfoFragment::class.java.simpleName

        /**
         * Stores the type under the same key that initData reads, so the category comes back when
         * the framework recreates the fragment from its arguments.
         */
        fun newInstance(type: Int): LargeFileTypeInfoFragment {
            val fragment = LargeFileTypeInfoFragment()

            val argument = Bundle()
            argument.putInt(StringDecoder.decode("PAkdCQAQFh0FCDYOHAJX"), type)

            fragment.arguments = argument

            return fragment
        }
    }

    /**
     * Category index; 4 is also the fallback in initData when no argument is present.
     */
    private var type = 4
    private lateinit var adapter: LargeFileTypeInfoAdapter
    private var largeFileData: MutableList<BaseLargeFile> = ArrayList()
    /**
     * Indices into largeFileData, shared with the adapter; they only hold while the list keeps its
     * order, so each replacement of the list goes through resetCleanData.
     */
    private val selectedFiles: HashSet<Int> = HashSet()
    private var isSelectAll = false
    /**
     * Kept in step with selectedFiles by onSelectChange and the select-all handler; it drives the
     * clean button's label and enabled state.
     */
    private var totalCleanSize = 0L
    /**
     * totalTypeSize is this category's counter and totalSize is the sum over all categories; after
     * a clean, both are lowered by the cleaned amount rather than rescanned.
     */
    private var totalTypeSize = 0L
    private var totalSize = 0L
    private var sumData: Counters? = null
    /**
     * Each accessor looks its view up again on every use and needs the view to exist, so none may
     * be read before onViewCreated.
     */
    private val recyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
    private val ivLargeFileType get() = requireView().findViewById<ImageView>(R.id.ivLargeFileType)!!
    private val selectAllContainer get() = requireView().findViewById<View>(R.id.selectAllContainer)!!
    private val btnClean get() = requireView().findViewById<TextView>(R.id.btnClean)!!
    private val tvFileSizeNumber get() = requireView().findViewById<TextView>(R.id.tvFileSizeNumber)!!
    private val tvFileSizeUnit get() = requireView().findViewById<TextView>(R.id.tvFileSizeUnit)!!
    private val tvTotalSize get() = requireView().findViewById<TextView>(R.id.tvTotalSize)!!
    private val ivCheckAll get() = requireView().findViewById<AppCompatCheckBox>(R.id.ivCheckAll)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.e3, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView(view)
        initLargeFileData()
    }

    override fun onLargeFileViewClick(item: BaseLargeFile) {
        val dialog = LargeFileDetailDialog.newInstance(item)
        fragmentManager?.let { dialog.show(it, TAG) }
    }

    /**
     * Only the byte sum changes here, not selectedFiles; e.g. with 5 MB and 3 MB checked the sum
     * is 8 MB, and unchecking the first leaves 3 MB.
     */
    override fun onSelectChange(isSelected: Boolean, position: Int) {
        if (isSelected) {
            totalCleanSize += largeFileData[position].size
        } else {
            totalCleanSize -= largeFileData[position].size
        }

        updateBtnClean()
        // Check-all turns off only when nothing is left checked; unchecking one of several rows
        // leaves it on.
        if (selectedFiles.isEmpty()) {
            isSelectAll = false
            updateCheckAll()
        }
    }

    private fun initData() {
        type = arguments?.getInt(LARGE_FILE_TYPE) ?: 4
    }

    private fun initLargeFileData() {
        // Each snapshot replaces the list, so the old indices in selectedFiles no longer match and
        // are cleared.
        val largeFileScanDataObserver = Observer<LargeFileManager.ScanSnapshot> { snapshot ->
            sumData = snapshot.categoryStats[type]

            // The observer replaces the whole list on every new snapshot, so the selection by index
            // is cleared with it.
            largeFileData = snapshot.filesByCategory[type]?.values?.toMutableList() ?: ArrayList()
            resetCleanData()

            // Passing rhs before lhs reverses the order, so sizes 10, 200 and 50 come out as 200,
            // 50 and 10.
            if (largeFileData.size > 1) {
                largeFileData.sortWith(java.util.Comparator<BaseLargeFile> { lhs, rhs ->
                    return@Comparator ComparableUtils.nullSafeCompare(rhs.size, lhs.size)
                })
            }

            // totalSize is rebuilt from zero over every category, while totalTypeSize is 0 when
            // this category has no stats.
            totalSize = 0L
            snapshot.categoryStats.values.forEach { totalSize += it.longCounter.get() }
            totalTypeSize = sumData?.longCounter?.get() ?: 0L

            refreshSizeData()
            updateCheckAll()
            updateBtnClean()
            adapter.updateData(largeFileData)
        }

        // Bound to the view lifecycle, so the observer is removed with the view and registered
        // again on each onViewCreated, where LiveData delivers its latest snapshot.
        LargeFileViewModel.largeFileData.observe(viewLifecycleOwner, largeFileScanDataObserver)
    }

    private fun initView(view: View) {
        val context = context ?: throw NullPointerException(StringDecoder.decode("Ph0DAkUsERoHAh1aBxcSU1NBRBdFXXAGAABIIQUYBU0dAxUXElFcVkJYWFZ+CwAAESoeAEcuBhQRF0pE"))

        // The adapter starts empty and gets its rows from updateData in the observer.
        adapter = LargeFileTypeInfoAdapter(context, ArrayList(), type, this, selectedFiles)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this.context)

        // Values 0 to 3 each get their own icon; any other type uses the last one.
        ivLargeFileType.setImageResource(
            when (type) {
                0 -> R.drawable.oo
                1 -> R.drawable.om
                2 -> R.drawable.ok
                3 -> R.drawable.ol
                else -> R.drawable.on
            }
        )

        // Before any data arrives this shows a zero size and disables the button.
        updateBtnClean()

        // The sum is rebuilt from zero on each toggle; files of 4, 2 and 1 MB give 7 MB, and
        // toggling off clears the set and leaves 0.
        selectAllContainer.setOnClickListener {
            isSelectAll = !isSelectAll
            totalCleanSize = 0L

            if (isSelectAll) {
                var position = 0
                val size = largeFileData.size
                if (size > 0) {
                    // The size check keeps an empty list from adding index 0; otherwise indices 0
                    // to size-1 are added.
                    do {
                        selectedFiles.add(position)
                        totalCleanSize += largeFileData[position].size

                        ++position
                    } while (position < size)
                }
            } else {
                selectedFiles.clear()
            }

            updateCheckAll()
            updateBtnClean()
            // A full refresh is needed because every row's check state may have changed.
            adapter.notifyDataSetChanged()
        }

        // The analytics event is sent on every press, whether or not the dialog is confirmed.
        btnClean.setOnClickListener {
            val context = this@LargeFileTypeInfoFragment.context ?: throw NullPointerException(StringDecoder.decode("Ph0DAkUsERoHAh1aBxcSU1NBRBdFXXAGAABIIQUYBU0dAxUXElFcVkJYWFZ+CwAAESoeAEcuBhQRF0pE"))

            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.fe)
            builder.setMessage(R.string.to)
            // Deletion starts only from the positive button, and cleanSelectedFiles runs on the
            // main thread when subscribed.
            builder.setPositiveButton(
                getString(R.string.fd)
            ) { _, _ ->
                Observable
                    .create<Any> { cleanSelectedFiles() }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            }
            builder.setNegativeButton(
                getString(com.tapjoy.sdk.R.string.cancel)
            ) { dialog, _ ->
                dialog.dismiss()
            }
            builder.create().show()

            // Type 4 and any unknown type send the same event.
            val eventName = when (type) {
                0 -> StringDecoder.decode("PAkdCQApGRgMMh8TARddb1FeVVZfbTMEBg0O")
                1 -> StringDecoder.decode("PAkdCQApGRgMMgAXBBVXb1FeVVZfbTMEBg0O")
                2 -> StringDecoder.decode("PAkdCQApGRgMMggPARtdb1FeVVZfbTMEBg0O")
                3 -> StringDecoder.decode("PAkdCQApGRgMMg0VBgdfVVxGb1RdVzEGMA0JJhMf")
                4 -> StringDecoder.decode("PAkdCQApGRgMMgYODRdAb1FeVVZfbTMEBg0O")
                else -> StringDecoder.decode("PAkdCQApGRgMMgYODRdAb1FeVVZfbTMEBg0O")
            }
            AnalyticsHelper.trackEventByName(this@LargeFileTypeInfoFragment.context, eventName)
        }
    }

    private fun refreshSizeData() {
        // The formatted size is split into number and unit parts, shown in separate views.
        val data = MemoryFormatter.formatSizeParts(totalTypeSize)
        tvFileSizeNumber.text = data[0]
        tvFileSizeUnit.text = data[1]

        tvTotalSize.text = String.format(getString(R.string.jv), MemoryFormatter.formatSize(totalSize))
    }

    private fun updateCheckAll() {
        ivCheckAll.isChecked = isSelectAll
    }

    private fun updateBtnClean() {
        btnClean.text = getString(R.string.jp, MemoryFormatter.formatSize(totalCleanSize))
        // Zero bytes checked disables the button.
        btnClean.isEnabled = totalCleanSize > 0L
    }

    private fun cleanSelectedFiles() {
        // Files are collected by index first, because resetCleanData and the removals below
        // invalidate the indices.
        val cleanList = ArrayList<BaseLargeFile>()
        for (i in selectedFiles) {
            cleanList += largeFileData[i]
        }

        val contentResolver = context!!.contentResolver
        // Deletion runs on the IO scheduler, and the rest of this method goes on without waiting
        // for it.
        Observable.just(1)
            .observeOn(Schedulers.io())
            .subscribe {
                for (file in cleanList) {
                    file.deleteFile()

                    // Remove the matching media store entry
                    when (type) {
                        // For types 0 and 1 the matching MediaStore image row is also deleted,
                        // with the file path as the selection argument.
                        0, 1 -> {
                            contentResolver!!.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode("DwwOGgRyTw=="), arrayOf(file.path))
                        }
                    }
                }
            }

        // Both totals must be lowered before resetCleanData sets totalCleanSize back to zero.
        totalSize -= totalCleanSize
        totalTypeSize -= totalCleanSize
        refreshSizeData()

        // The same message is passed to the result screen.
        val toastMsg = getString(R.string.jq, MemoryFormatter.formatSize(totalCleanSize))
        Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show()

        showCleanResultActivity(toastMsg)

        resetCleanData()
        updateCheckAll()
        updateBtnClean()

        // Files are removed by object, since the indices were cleared above.
        for (file in cleanList) {
            largeFileData.remove(file)
        }
        adapter.updateData(largeFileData)
    }

    /**
     * Only state is reset here; callers refresh the check box, button and adapter themselves.
     */
    private fun resetCleanData() {
        totalCleanSize = 0L
        selectedFiles.clear()
        isSelectAll = false
    }

    private fun showCleanResultActivity(message: String) {
        // Nothing starts when the activity is gone; otherwise a fixed code 4 and the message are
        // passed as extras.
        if (!PackageUtils.isActivityGone(activity)) {
            val intent = Intent(activity, DoneResultActivity::class.java)
            intent.putExtra(StringDecoder.decode("NRAbHAQQExgMDAclCB1WVQ=="), 4)
            intent.putExtra(StringDecoder.decode("NRAbHAQQGgEHBjYZCRdTXm1bXlFe"), message)
            startActivity(intent)
        }
    }
}
