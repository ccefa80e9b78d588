/*
 * Measures and formats how much disk space a directory tree takes, and holds a recursive delete
 * helper. getFolderSize walks the tree and adds up file lengths; getFormatSize turns a byte count
 * into a two-decimal string in KB, MB, GB or TB. A caller chains them by converting the Long total
 * to Double.
 */
package ltd.deepblue.invoiceexamination.app.util.cache

import java.io.File
import java.math.BigDecimal

/**
 * Description: 获取缓存大小 & 清除缓存的工具方法
 */
private fun deleteDir(dir: File): Boolean {
    // Children go first because a directory can only be deleted once it is empty; the loop stops
    // at the first child that fails and returns false, leaving the rest in place.
    if (dir.isDirectory) {
        val children = dir.list()
        val count = children.size
        var index = 0

        while (index < count) {
            if (!deleteDir(File(dir, children[index]))) {
                return false
            }

            ++index
        }
    }

    // Reached for a plain file or for a directory whose children are all gone; the result is false
    // if the delete itself fails.
    return dir.delete()
}

fun getFolderSize(file: File?): Long {
    var size = 0L

    if (file != null) {
        try {
            // Any exception while listing or walking, including the listing of a plain file passed
            // in, is printed and the total summed so far is returned, so a plain file passed
            // directly counts as 0.
            val fileList = file.listFiles()

            for (child in fileList) {
                size += if (child.isDirectory) {
                    getFolderSize(child)
                } else {
                    child.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    return size
}

fun getFormatSize(size: Double): String {
    val kiloByte = size / 1024.0
    // Each branch divides by 1024 again and stops at the first unit whose value is below 1, e.g.
    // 1536.0 gives 1.5 KB and then 0.0015 MB, so the result is "1.50KB"; below 1024 the raw double
    // is printed with "Byte".
    if (kiloByte < 1.0) {
        return "$size" + "Byte"
    } else {
        val megaByte = kiloByte / 1024.0
        if (megaByte < 1.0) {
            val result1 = BigDecimal(kiloByte.toString())
            return "${result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}KB"
        } else {
            val gigaByte = megaByte / 1024.0
            if (gigaByte < 1.0) {
                val result2 = BigDecimal(megaByte.toString())
                return "${result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}MB"
            } else {
                val teraBytes = gigaByte / 1024.0
                if (teraBytes < 1.0) {
                    val result3 = BigDecimal(gigaByte.toString())
                    return "${result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}GB"
                } else {
                    val result4 = BigDecimal(teraBytes)
                    return "${result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}TB"
                }
            }
        }
    }
}
