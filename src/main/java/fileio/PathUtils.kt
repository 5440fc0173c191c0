/*
 * Joins a child path onto a parent file unless the child is rooted, in which case the child is
 * returned as given.
 */
package fileio

import java.io.File

internal object PathUtils {

    fun resolve(file: File, child: String): File {
        val childFile = File(child)
        val childPath = childFile.getPath()
        val sep = File.separatorChar
        // Length of the root prefix of the child path; non-zero means the path is rooted
        val prefixLength = run {
            // Prefix examples with separator '/': "/a" gives 1, "//server/share/x" gives 15,
            // "//server" gives 1, "C:/x" gives 3, "C:" gives 2 and "a/b" gives 0.
            var i = childPath.indexOf(sep)
            when {
                i == 0 -> if (childPath.length > 1 && childPath[1] == sep) {
                    i = childPath.indexOf(sep, 2)
                    if (i >= 0) {
                        i = childPath.indexOf(sep, i + 1)
                        if (i >= 0) i + 1 else childPath.length
                    } else {
                        1
                    }
                } else 1

                i > 0 && childPath[i - 1] == ':' -> i + 1
                i == -1 && childPath.endsWith(':') -> childPath.length
                else -> 0
            }
        }
        // A rooted child ignores the parent entirely.
        if (prefixLength > 0) return childFile
        return File(joinStrings(file.toString(), sep, childPath))
    }

    private fun joinStrings(
        parent: String,
        sep: Char,
        child: String,
    ): String {
        // An empty parent yields the child unchanged, and a parent already ending in the separator
        // is not given a second one.
        if (parent.isEmpty()) {
            return child
        } else if (parent.endsWith(sep)) {
            return parent + child
        } else {
            return parent + sep + child
        }
    }

}
