/*
 * Builds a ClipModel from 31 positional arguments, with the same order and casts as
 * ClipModelFromArray but inline, with no named locals. ClipCursorMapper uses this one.
 */
package app.clip2

import app.clip.sync.ClipType
import app.clip.sync.Relationship
import app.clip.sync.UploadStatus
import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.Lambda

object ClipModelFromArrayAlt : Lambda<Any>(31),FunctionN<Any> {
    override fun invoke(vararg p: Any?): Any {
        // Checking the count first makes a short or long array fail with IllegalArgumentException
        // rather than an index error.
        require(p.size == 31){"Expected 31 arguments"}
        // Slot 24 alone is converted through Number, so any numeric box is accepted there.
        return ClipModel(
            p[0]as String,
            p[1]as String,
            p[2]as ClipType,
            p[3]as String?,
            p[4]as String?,
            p[5]as Long?,
            p[6]as String?,
            p[7]as String?,
            p[8]as Long?,
            p[9]as String?,
            p[10]as String?,
            p[11]as Long?,
            p[12]as Long?,
            p[13]as Long?,
            p[14]as Long?,
            p[15]as Long?,
            p[16]as Relationship,
            p[17]as Boolean?,
            p[18]as Boolean,
            p[19]as String,
            p[20]as String,
            p[21]as String,
            p[22]as String,
            p[23]as String?,
            (p[24]as Number).toLong(),
            p[25]as String?,
            p[26]as String?,
            p[27]as Long?,
            p[28]as Long?,
            p[29]as UploadStatus,
            p[30]as String
        )
    }
}
