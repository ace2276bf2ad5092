package api

import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess

/**
 * Whether the backend accepted a request.
 */
enum class ApiResult {
    Success,
    Failure,
}

/**
 * A 2xx status is a success; any other status a failure.
 */
fun HttpResponse.resultType(): ApiResult = if (status.isSuccess()) ApiResult.Success else ApiResult.Failure
