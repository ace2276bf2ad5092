package app.clip.sync

import app.sync.ValueFlowHolder

/**
 * Where a viewed clip's id goes to be marked viewed: the mark-viewed sync manager.
 */
typealias ViewTalviTixManager = ValueFlowHolder<ViewClipId>
