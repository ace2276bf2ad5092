package app.clip2

import database.f_2
import database.j_2
import x4.b_2
import x4.c_2
import y4.d_2

internal class PublicAccountInfoQueries(
    driver: d_2,
) : j_2(driver) {
    inner class PublicAccountInfoQuery<out T : Any>(
        val id: String,
        mapper: (c_2) -> T,
    ) : f_2<T>(mapper) {
        override fun <R : Any> a(mapper: (c_2) -> b_2<R>): b_2<R> =
            this@PublicAccountInfoQueries.a.I(
                919726421,
                """
                |SELECT PublicAccountInfoModel.*
                |    FROM PublicAccountInfoModel
                |    WHERE id = ?
                """.trimMargin(),
                mapper,
                1,
            ) {
                // Fills the single ? placeholder, at index 0, with the requested id.
                e(0, id)
            }

        /**
         * Passes only the PublicAccountInfoModel table, the one table this query reads.
         */
        override fun c(listener: w4.a_2) {
            this@PublicAccountInfoQueries.a.q(listener, arrayOf("PublicAccountInfoModel"))
        }

        /**
         * Names the same single table as c, so both listener calls cover one table.
         */
        override fun d(listener: f_2.a_2) {
            this@PublicAccountInfoQueries.a.Q0(listener, arrayOf("PublicAccountInfoModel"))
        }

        override fun toString(): String = "PublicAccountInfoModel.sq:getPublicAccountInfo"
    }
}
