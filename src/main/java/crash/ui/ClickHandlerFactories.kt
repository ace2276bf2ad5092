package crash.ui

import app.sticker.KeyedThunk

/*
 * Click handlers for the debug settings' buttons: each is a KeyedThunk, equal to another handler
 * with the same key, so a rebuilt row keeps its handler when nothing it depends on changed.
 */

object ClickHandlerFactory {
    fun create(key: Any?, action: () -> Unit): () -> Unit = KeyedThunk(key, action)
}

object ThunkFactory {
    fun create(trackingSelector: Any?, callback: () -> Unit): () -> Unit = KeyedThunk(trackingSelector, callback)
}

fun keyedThunk(key: Any?, action: () -> Unit): () -> Unit = KeyedThunk(key, action)
