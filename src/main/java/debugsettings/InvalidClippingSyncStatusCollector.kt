package debugsettings

import kotlinx.coroutines.flow.FlowCollector

// Emits a single null status.
internal suspend fun InvalidClippingSyncStatusCollector(with: FlowCollector<Iterable<Nothing?>?>) {
    // The value is null rather than an empty list, so collectors must handle null.
    with.emit(null)
}
