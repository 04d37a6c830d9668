package com.ralrorio.operatingsystem.utils

import android.content.Context
import android.os.Environment
import android.widget.ProgressBar
import java.io.File

object IOUtil {

    /**
     * Download directory: the app's external Downloads folder, or "download" in its files folder
     * when no external storage is available. Created if missing.
     */
    fun getParentFile(context: Context): File {
        // getExternalFilesDir returns null when external storage is not available.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: File(context.filesDir, "download")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * Shows offset of total as a percentage (max 100); an unknown total (0) shows 0.
     */
    fun calcProgressToView(bar: ProgressBar, offset: Long, total: Long) {
        bar.max = 100
        // Multiplies before dividing, e.g. 512 of 2048 gives 25. An offset past total is held at
        // 100 by the bar.
        bar.progress = if (total <= 0) 0 else (offset * 100 / total).toInt()
    }
}
