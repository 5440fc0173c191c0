package t0

/** The default fill type of vector paths, non-zero (0), under the name the shrunk code gives it. */
object F_2 {
    @JvmField
    val a = 0
}
