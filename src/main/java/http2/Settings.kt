/*
 * Holds up to ten integer slots plus a bitmask of which were explicitly set, so getters can tell
 * an assigned value from an absent one and fall back to a default.
 */
package http2

class Settings {
   private val values = IntArray(10)

   /**
    * Bit n set means slot n holds a value; e.g. set(5, x) ORs in 1 shl 5 = 32, which
    * getMaxFrameSize then tests.
    */
   private var presentBits = 0


   val headerTableSize: Int
      get() = if ((this.presentBits and 2) != 0) this.values[1] else -1

   fun getMaxFrameSize(fallback: Int): Int =
      if ((this.presentBits and 32) != 0) this.values[5] else fallback

   val initialWindowSize: Int
      get() = if ((this.presentBits and 0x80) != 0) this.values[7] else 65535

   fun merge(other: Settings) {
      for (i in 0..<10) {
         if (other.isSet(i)) {
            this.set(i, other.getValue(i))
         }
      }
   }

   /**
    * Slots outside 0..9 are ignored without error; returns this so calls can chain.
    */
   operator fun set(slot: Int, value: Int): Settings {
    if (slot >= 0 && slot < this.values.size) {
        this.presentBits = this.presentBits or (1 shl slot)
        this.values[slot] = value
    }
    return this
}

   fun size(): Int = Integer.bitCount(this.presentBits)

   fun getValue(slot: Int): Int = this.values[slot]

   fun getMaxConcurrentStreams(): Int =
      if ((this.presentBits and 16) != 0) this.values[4] else Int.MAX_VALUE

   fun isSet(slot: Int): Boolean = ((1 shl slot) and this.presentBits) != 0

   companion object DEFAULT
}
