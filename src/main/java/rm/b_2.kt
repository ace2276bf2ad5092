package rm

import zm.c_2
import zm.d_2

class b_2(val a: c_2) : d_2 {
    override fun a(contentType: c_2): Boolean {
        // Matching is delegated entirely to contentType.b with the stored a.
        return contentType.b(a)
    }
}
