@file:JvmName("_Base64")

package okio

import okio.ByteString.Companion.d

/** The 64 characters of the regular base64 alphabet. */
private val a = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".d().h()

/** The 64 characters that make up the "URL and filename safe" base64 encoding. This contains the
 * regular base64 alphabet, but with `-` instead of `+` and `_` instead of `/`. */
private val b = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".d().h()

internal fun String.a(): ByteArray? {
  // Ignore trailing '=' padding and whitespace.
  var limit = length
  while (limit > 0) {
    val c = this[limit - 1]
    if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
      break
    } else {
      limit--
    }
  }

  // Upper bound on the decoded size: every 4 chars give 3 bytes, so 8 chars give 6 bytes. Long
  // math keeps limit * 6 from overflowing Int.
  val out = ByteArray((limit * 6L / 8L).toInt())
  var outCount = 0
  var inCount = 0
  var word = 0
  for (pos in 0 until limit) {
    val c = this[pos]
    val bits: Int
    when (c) {
      in 'A'..'Z' -> { // char ASCII value
        bits = c - 'A'
      }
      in 'a'..'z' -> { // char ASCII value
        bits = c - 'a' + 26
      }
      in '0'..'9' -> { // char ASCII value
        bits = c - '0' + 52
      }
      '+', '-' -> {
        bits = 62
      }
      '/', '_' -> {
        bits = 63
      }
      '\n', '\r', ' ', '\t' -> {
        continue
      }
      else -> {
        // Any other char, including '=' that is not trailing, rejects the whole input.
        return null
      }
    }

    // Append this char to the word.
    word = word shl 6 or bits

    inCount++
    if (inCount % 4 == 0) {
      // Four 6-bit values (24 bits) are in `word`: write them out as 3 bytes.
      out[outCount++] = (word shr 16).toByte()
      out[outCount++] = (word shr 8).toByte()
      out[outCount++] = word.toByte()
    }
  }

  // Leftover chars: 0, 2 or 3 (a single leftover char is invalid).
  when (inCount % 4) {
    // A remainder of 1 falls to else: 6 bits cannot make a byte.
    0 -> {
      // No bytes to append.
    }
    2 -> { // One byte (12 bits in, 8 out, 4 bits left over).
      word = word shl 12
      out[outCount++] = (word shr 16).toByte()
    }
    3 -> { // Two bytes (18 bits in, 16 out, 2 bits left over).
      word = word shl 6
      out[outCount++] = (word shr 16).toByte()
      out[outCount++] = (word shr 8).toByte()
    }
    else -> return null
  }

  if (outCount == out.size) return out

  // We must have skipped whitespace. Create an exact-sized array.
  return out.copyOf(outCount)
}

/** Encodes this array as a base64 string using the alphabet in [map]. */
internal fun ByteArray.b(map: ByteArray = a): String {
  // Every started 3-byte group becomes 4 chars, padding included; 4 bytes give 8 chars.
  val base64 = ByteArray((size + 2) / 3 * 4)

  var index = 0
  var outIndex = 0
  // End of the last full 3-byte group; the 0 to 2 bytes after it are padded below.
  val end = size - size % 3
  while (index < end) {
    val byte0 = this[index++].toInt()
    val byte1 = this[index++].toInt()
    val byte2 = this[index++].toInt()
    // Mask with 0xff before shifting, because toInt() sign-extends negative bytes.
    base64[outIndex++] = map[byte0 and 0xff ushr 2]
    base64[outIndex++] =
      map[byte0 and 0x03 shl 4 or (byte1 and 0xff ushr 4)]
    base64[outIndex++] =
      map[byte1 and 0x0f shl 2 or (byte2 and 0xff ushr 6)]
    base64[outIndex++] = map[byte2 and 0x3f]
  }

  when (size - end) {
    // One leftover byte gives two chars and "==".
    1 -> {
      val byte0 = this[index].toInt()
      base64[outIndex++] = map[byte0 and 0xff ushr 2]
      base64[outIndex++] =
        map[byte0 and 0x03 shl 4]
      base64[outIndex++] = '='.code.toByte()
      base64[outIndex++] = '='.code.toByte()
    }
    // Two leftover bytes give three chars and one "=".
    2 -> {
      val byte0 = this[index].toInt()
      val byte1 = this[index + 1].toInt()
      base64[outIndex++] = map[byte0 and 0xff ushr 2]
      base64[outIndex++] =
        map[byte0 and 0x03 shl 4 or (byte1 and 0xff ushr 4)]
      base64[outIndex++] =
        map[byte1 and 0x0f shl 2]
      base64[outIndex++] = '='.code.toByte()
    }
  }

  return base64.c()
}
