package rm

import io.ktor.util.pipeline.PipelineContext
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder

class c_2(private val r_3: ContentNegotiation) {

    suspend operator fun invoke(session: PipelineContext<Any, HttpRequestBuilder>) {
        // Only non-null results reach session.proceedWith; a wrongly typed context throws.
        r_3.convertRequest((session.context as HttpRequestBuilder), session.subject)?.let { session.proceedWith(it) }
    }

}
