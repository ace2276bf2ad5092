/*
 * Handle whose dispose call stops an ongoing subscription or collection.
 */
package app.common

interface Disposable {
  fun dispose()
}
