package aiimage

import com.blankj.utilcode.util.Utils
import com.torvafen.chunshui.R

/** A sky template: its name, the picture on the server and its picture in three sizes (mipmap ids). */
data class TempleModel(val name: String, val httpUrl: String, val small: Int = 0, val midsize: Int = 0, val large: Int = 0)

/**
 * The job the user chose last: which function (a FunTypeEnum code), which sky template and
 * whether it is a morning (0) or night (1) sky.
 */
object TempleStore {
    var funEnterType = 0
    var timeType = 0
    /**
     * The name and URL stay empty until a template is chosen.
     */
    var templeModel = TempleModel("", "")

    /** The ten morning or night skies; their mipmaps are found by name, spelled as R spells them. */
    fun templates(timeType: Int): List<TempleModel> {
        val app = Utils.getApp()
        // This part goes into both the mipmap names and the server file name, so both must keep
        // exactly this spelling.
        val time = if (timeType == 0) "morning" else "nigth"
        val label = app.getString(if (timeType == 0) R.string.label_morning else R.string.label_night)
        // Templates are numbered 1 to 10. A mipmap name with no match gives id 0, which is the
        // same as TempleModel's default.
        return (1..10).map { i ->
            fun mipmap(size: String) = app.resources.getIdentifier("bg_${time}_${size}_temple_$i", "mipmap", app.packageName)
            TempleModel("$label $i", "https://www.app.example/sky/${time}_$i.jpg", mipmap("samll"), mipmap("midsize"), mipmap("large"))
        }
    }
}
