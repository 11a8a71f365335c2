/*
 * Sorts a file list newest first on the IO dispatcher, then groups the files by the calendar day
 * of their modification time. getApplicationClearDataList sorts and passes the list to
 * buildDayGroups. As a result, groups come out newest day first, and files within each group keep
 * the sorted order.
 */
package com.android.newscene.applicationclear.bean

import android.content.Context

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ApplicationClearListModel {
    /**
     * Turns a millisecond timestamp into a year-month-day string in the default locale; equal
     * strings put files in the same group.
     */
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    suspend fun getApplicationClearDataList(
        context: Context?,
        applicationClearDataList: MutableList<ApplicationClearData>?
    ): MutableList<AppClearItem> {
        var dayGroups: MutableList<AppClearItem> = mutableListOf()
        withContext(Dispatchers.IO) {
            // newest files first
            if (applicationClearDataList != null && applicationClearDataList.size > 1) {
                // The arguments are swapped for descending order, so a file modified at 200 sorts
                // before one modified at 100.
                applicationClearDataList.sortWith(object : Comparator<ApplicationClearData> {
                    override fun compare(o: ApplicationClearData, t1: ApplicationClearData): Int {
                        return compareValues(t1.modifyTime, o.modifyTime)
                    }
                })
            }
            dayGroups = buildDayGroups(
                context,
                applicationClearDataList!!.size,
                applicationClearDataList
            )
        }
        return dayGroups
    }

    private fun buildDayGroups(
        context: Context?,
        size: Int,
        applicationClearDataList: MutableList<ApplicationClearData>
    ): MutableList<AppClearItem> {
        val groups: MutableList<AppClearItem> = mutableListOf()
        val days: MutableList<String> = mutableListOf()
        // The first pass collects distinct day strings in first-seen order, which after sorting is
        // newest first.
        for (i in 0 until size) {
            val modifyTime = dateFormat.format(applicationClearDataList[i].modifyTime)
            if (!days.contains(modifyTime)) {
                days.add(modifyTime)
            }
        }
        // Each day rescans the whole list; for example, files of 10 and 5 on one day give a
        // totalSize of 15.
        days.forEach { day ->
            var totalSize = 0L
            val fileList: MutableList<ApplicationClearData> = mutableListOf()
            for (i in 0 until size) {
                if (day == dateFormat.format(applicationClearDataList[i].modifyTime)) {
                    fileList.add(applicationClearDataList[i])
                    totalSize += applicationClearDataList[i].fileSize
                }
            }
            // Each file is reset to unchecked; each group starts expanded and unchecked.
            fileList.forEach {
                it.checked = false
            }
            groups.add(AppClearItem(day, totalSize, fileList, true, false))
        }
        return groups
    }
}
