package aiimage

import com.torvafen.chunshui.R

/** A sky template: its name, the picture on the server and its thumbnail. */
data class TempleModel(val name: String, val httpUrl: String, val thumb: Int)

/**
 * The job the user chose last: which function (a FunTypeEnum code), which sky template and
 * whether it is a morning (0) or night (1) sky.
 */
object TempleStore {
    var funEnterType = 0
    var timeType = 0
    var templeModel = TempleModel("", "", 0)

    fun templates(timeType: Int): List<TempleModel> = listOf("晴空", "晚霞", "星河", "云海").mapIndexed { i, name ->
        val time = if (timeType == 0) "morning" else "night"
        TempleModel(name, "https://www.app.example/sky/${time}_$i.jpg", if (timeType == 0) R.drawable.sky_morning else R.drawable.sky_night)
    }
}
