package app.models

import database.f_2
import database.j_2
import x4.b_2
import x4.c_2
import y4.d_2

public class StaticContentManifestQueries(driver: d_2) : j_2(driver) {
  public inner class GetStaticContentManifestQuery<out T : Any>(
    mapper: StaticContentManifestCursorMapper,
  ) : f_2<T>(mapper as (c_2) -> T) {
    /**
     * Fixed at "0", so this query only ever reads the row with id "0".
     */
    public val id: String = "0"

    /**
     * The table name must match the SELECT's table, or change notifications never reach this
     * listener.
     */
    override fun c(listener: w4.a_2): Unit {
      this@StaticContentManifestQueries.a.q(listener, arrayOf("StaticContentManifestModel"))
    }

    override fun d(listener: f_2.a_2): Unit {
      this@StaticContentManifestQueries.a.Q0(listener, arrayOf("StaticContentManifestModel"))
    }

    /**
     * The argument 1 is the parameter count and matches the single "?" bound by e(0, id).
     */
    override fun <R> a(mapper: (c_2) -> R): b_2<R> =
        this@StaticContentManifestQueries.a.I(-1675553264, """
    |SELECT StaticContentManifestModel.*
    |    FROM StaticContentManifestModel
    |    WHERE id = ?
    """.trimMargin(), mapper, 1) {
          e(0, id)
        }

    override fun toString(): String = "StaticContentManifestModel.sq:getStaticContentManifest"
  }
}
