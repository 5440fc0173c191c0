package A6

import t0.e_2

/** The icons built once and kept for the process, under the names the shrunk code gives them. */
object g_2 {
    /** Rounded.ContentCopy. */
    @JvmField
    var b: e_2? = null

    /** Rounded.Share. */
    @JvmField
    var c: e_2? = null
}
