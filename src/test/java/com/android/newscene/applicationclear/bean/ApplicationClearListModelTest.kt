package com.android.newscene.applicationclear.bean

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Locale

class ApplicationClearListModelTest {
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    private fun file(name: String, size: Long, time: String) =
        ApplicationClearData("cache_image", "/sd/$name", name, size, format.parse(time)!!.time, "jpg", true)

    @Test
    fun filesAreGroupedByDayNewestFirstWithTheDayTotal() = runBlocking {
        val files = mutableListOf(
            file("old.jpg", 100, "2024-03-01 09:00"),
            file("late.jpg", 300, "2024-03-02 22:00"),
            file("early.jpg", 200, "2024-03-02 08:00"))

        val groups = ApplicationClearListModel.getApplicationClearDataList(null, files)

        assertEquals(listOf("2024-03-02", "2024-03-01"), groups.map { it.day })
        assertEquals(listOf("late.jpg", "early.jpg"), groups[0].fileList.map { it.fileName })
        assertEquals(500L, groups[0].totalSize)
        assertEquals(100L, groups[1].totalSize)
        assertTrue(groups.all { it.expanded && !it.checked })
        assertFalse(files.any { it.checked })
    }
}
