/*
 * Builds a ClipModel from exactly 31 positional arguments, casting each one to the type of its
 * constructor parameter. It implements FunctionN because Kotlin function types with more than 22
 * parameters use that vararg form. Lambda(31) reports that arity.
 */
package app.clip2

import app.clip.sync.ClipType
import app.clip.sync.Relationship
import app.clip.sync.UploadStatus
import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.Lambda

object ClipModelFromArray : Lambda<Any>(31),FunctionN<Any> {
    override fun invoke(vararg args: Any?): Any {
        // Any other count fails here with IllegalArgumentException before any cast runs.
        require(args.size == 31){"Expected 31 arguments"}
        // A wrong type in a slot throws ClassCastException. A null in a slot cast to a non-null
        // type also throws, so NULL values can only sit in the String?, Long? and Boolean? slots.
        val id = args[0]as String
        val accountId = args[1]as String
        val type = args[2]as ClipType
        val streamUrl = args[3]as String?
        val streamJwt = args[4]as String?
        val streamExpire = args[5]as Long?
        val thumbUrl = args[6]as String?
        val thumbJwt = args[7]as String?
        val thumbExpire = args[8]as Long?
        val dlUrl = args[9]as String?
        val dlJwt = args[10]as String?
        val dlDur = args[11]as Long?
        val dlExpire = args[12]as Long?
        val dlDimW = args[13]as Long?
        val dlDimH = args[14]as Long?
        val dlSize = args[15]as Long?
        val perm = args[16]as Relationship
        val viewed = args[17]as Boolean?
        val fav = args[18]as Boolean
        val game = args[19]as String
        val ver = args[20]as String
        val plat = args[21]as String
        val pid = args[22]as String
        val pname = args[23]as String?
        val fsize = (args[24]as Number).toLong()
        val sAppId = args[25]as String?
        val sAppName = args[26]as String?
        val created = args[27]as Long?
        val mediaCreated = args[28]as Long?
        val status = args[29]as UploadStatus
        val sessionId = args[30]as String

        return ClipModel(
            id, accountId, type,
            streamUrl, streamJwt, streamExpire,
            thumbUrl, thumbJwt, thumbExpire,
            dlUrl, dlJwt, dlDur, dlExpire, dlDimW, dlDimH, dlSize,
            perm, viewed, fav,
            game, ver, plat, pid, pname, fsize,
            sAppId, sAppName,
            created, mediaCreated,
            status, sessionId
        )
    }
}
