/*
 * Holds a single shared buffers value, built once from 2048 and 4098.
 */
package app.config2

import bo.b_2

object BufferConfig {
	val buffers = b_2(2048 , 4098)
}
