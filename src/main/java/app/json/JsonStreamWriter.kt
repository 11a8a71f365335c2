package app.json

import android.util.JsonWriter
import java.io.Closeable
import java.io.Writer
import org.json.JSONArray
import org.json.JSONObject

class JsonStreamWriter(writer: Writer) : Closeable {
    private val writer: JsonWriter = JsonWriter(writer)

    fun writeJsonObject(jsonObject: JSONObject) {
        beginObject()
        val iterator = jsonObject.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = jsonObject[key]
            writeName(key)
            if (value is JSONObject) {
                writeJsonObject(value)
            } else if (value is JSONArray) {
                writeJsonArray(value)
            } else if (value is Boolean) {
                writeBoolean(value)
            } else if (value is Long) {
                writeLong(value)
            } else if (value is Double) {
                writeDouble(value)
            } else if (value is Number) {
                writeNumber(value)
            } else if (value is String) {
                writeString(value)
            } else if (value == null || value === JSONObject.NULL) {
                writer.nullValue()
            }
        }
        endObject()
    }

    fun writeJsonArray(jsonArray: JSONArray) {
        beginArray()
        val length = jsonArray.length()
        for (i in 0 until length) {
            val obj = jsonArray[i]
            if (obj is JSONObject) {
                writeJsonObject(obj)
            } else if (obj is JSONArray) {
                writeJsonArray(obj)
            } else if (obj is Boolean) {
                writeBoolean(obj)
            } else if (obj is Long) {
                writeLong(obj)
            } else if (obj is Double) {
                writeDouble(obj)
            } else if (obj is Number) {
                writeNumber(obj)
            } else if (obj is String) {
                writeString(obj)
            } else if (obj == null || obj === JSONObject.NULL) {
                writer.nullValue()
            }
        }
        endArray()
    }

    fun beginArray() {
        writer.beginArray()
    }

    override fun close() {
        writer.close()
    }

    fun beginObject() {
        writer.beginObject()
    }

    fun endArray() {
        writer.endArray()
    }

    fun endObject() {
        writer.endObject()
    }

    fun writeName(name: String) {
        writer.name(name)
    }

    fun writeBoolean(value: Boolean) {
        writer.value(value)
    }

    fun writeDouble(value: Double) {
        writer.value(value)
    }

    fun writeLong(value: Long) {
        writer.value(value)
    }

    fun writeNumber(value: Number) {
        writer.value(value)
    }

    fun writeString(value: String) {
        writer.value(value)
    }

}
