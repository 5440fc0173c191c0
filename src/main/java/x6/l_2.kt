package x6

/** List helpers under the names the shrunk code gives them. */
object l_2 {
    /** The list from its last element to its first: the newest history entry first. */
    fun G0(list: List<Any?>) = list.reversed()
}
