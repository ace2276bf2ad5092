/*
 * Serializable summary of the time spent on one page and how often it was entered.
 */
package analytics3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.analytics.data.PageViewAnalytic")
data class PageViewAnalytic(
    @SerialName("page_name")
    val pageName: PageType,
    @SerialName("ms_on_page")
    val msOnPage: Long,
    @SerialName("enter_count")
    val enterCount: Int
)
