/*
 * Picker label for a year: 2015 and later show the year plus a suffix string, while earlier values
 * such as 0 show the "all" string.
 */
package app.model

import android.content.Context
import app.picker.Labeled
import cn.org.dalrifen.solterex.R

class YearLabel(context: Context, val year:Int):Labeled {
    val text:String=if (year>=2015)"$year${context.getString(R.string.text_year123)}" else context.getString(R.string.text_all)

    override val label: String
        get() = text
}
