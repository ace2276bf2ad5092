package rm

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher

class b_2(val a: ContentType) : ContentTypeMatcher {
    override fun contains(contentType: ContentType): Boolean {
        // Matching is delegated entirely to contentType.match with the stored a.
        return contentType.match(a)
    }
}
