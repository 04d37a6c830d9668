/*
 * Downloads a file from a URL passed in the launching intent, shows its progress on a progress bar
 * and installs it once the download completes. On start, initView reads the URL, builds the
 * okdownload task, restores progress from any earlier run and then enqueues the task. Network
 * callbacks enqueue it again if it has not started yet. A speed channel, consumed on the main
 * dispatcher, moves the bar, and the task is cancelled on destroy or when cancel is tapped. While
 * the force_update preference is set, the opt_ll view is hidden and key events are kept from the
 * base class.
 */
package com.ralrorio.operatingsystem.ui.update

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar

import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.connectstate.base.ConnectivityProvider
import com.ralrorio.operatingsystem.helper.AndroidKit
import com.ralrorio.operatingsystem.helper.IntentHelper
import com.ralrorio.operatingsystem.ui.base.BaseActivity
import com.ralrorio.operatingsystem.utils.IOUtil
import com.ralrorio.operatingsystem.widget.StatusFrameLayout
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.Util
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.kotlin.enqueue4WithSpeed
import com.liulishuo.okdownload.kotlin.spChannel
import kotlinx.android.synthetic.main.activity_app_update.*

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/**
 * 软件更新界面
 * [open]
 */
class AppUpdateActivity : BaseActivity() {

    /**
     * Stays null when the intent has no URL extra; every use is null-safe, so nothing is then
     * downloaded.
     */
    private var task: DownloadTask? = null
    private var url: String? = null
    private var forceUpdate = false

    /**
     * Set true in onTaskStart and cleared when the network drops, so a later reconnect enqueues
     * the task again.
     */
    private var taskStarted = false

    override fun initView(savedInstanceState: Bundle?) {
        // Portrait is locked on every API level except 26 (O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        url = intent.getStringExtra(KEY_DOWN_LOAD_URL)
        // initTask must run first, because initStatus and startTask both read the task it builds.
        initTask()
        initView()
        initStatus(progress)
        startTask(progress)
    }

    override fun statusLayoutVisible(visible: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * A reconnect only enqueues the task when taskStarted is false, that is, before any start or
     * after a lost connection.
     */
    override fun stateChangeCallback(state: ConnectivityProvider.NetworkState) {
        if (state.hasInternet()) {
            if (!taskStarted) {
                startTask(progress)
            }
        } else {
            taskStarted = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        task?.cancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (forceUpdate) {
            // Only the first BACK press (repeatCount 0) returns true and is consumed; held-down
            // repeats and other keys return false without reaching super.
            return keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_app_update
    }

    override fun getStatusLayout(): StatusFrameLayout? {
        return null
    }

    override fun createPresenter() {
    }

    private fun initView() {
        forceUpdate = AndroidKit.getBoolPreference("force_update", false)
        // Hiding opt_ll is driven by the stored force_update flag, not by anything in the intent.
        mViewHelper?.setVisible(!forceUpdate, R.id.opt_ll)
        mViewHelper?.setClick(R.id.download_cancel, View.OnClickListener {
            if (forceUpdate) {
                AndroidKit.setPreference("force_update", null)
            }
            task?.cancel()
            finish()
        })
    }

    private fun initTask() {
        val parentFile = IOUtil.getParentFile(this)
        url?.let {
            // Always the same file name in the same folder, so an earlier run's breakpoint info
            // can apply; setPassIfAlreadyCompleted(false) downloads again even after a completed
            // run.
            task = DownloadTask.Builder(it, parentFile)
                .setFilename("operate_sys")
                // the minimal interval millisecond for callback progress
                .setMinIntervalMillisCallbackProcess(16)
                // download again even if the same task has already completed in the past.
                .setPassIfAlreadyCompleted(false)
                .setConnectionCount(1) // use a single connection
                .build()
        }
    }

    private fun initStatus(progressBar: ProgressBar) {
        task?.let {
            // Sets the bar from a previous run: full when it completed, otherwise from the saved
            // offset and total length.
            val status: StatusUtil.Status = StatusUtil.getStatus(it)
            if (status == StatusUtil.Status.COMPLETED) {
                progressBar.progress = progressBar.max
            }
            val currentInfo: BreakpointInfo? = StatusUtil.getCurrentInfo(it)
            currentInfo?.let { breakpointInfo ->
                IOUtil.calcProgressToView(progressBar, breakpointInfo.totalOffset, breakpointInfo.totalLength)
            }
        }
    }

    private fun startTask(progressBar: ProgressBar) {
        // These locals are filled by onInfoReadyWithSpeed and read by the channel consumer below;
        // until then totalLength is 0.
        var totalLength = 0L
        var readableTotalLength: String? = null

        task?.enqueue4WithSpeed(
            onTaskStart = {
                taskStarted = true
            },
            onConnectStart = { _, _, _ ->
                println("TAG,   onConnectStart ")
            },
            onInfoReadyWithSpeed = { _, info, _, _ ->
                totalLength = info.totalLength
                readableTotalLength = Util.humanReadableBytes(totalLength, true)
                IOUtil.calcProgressToView(progressBar, info.totalOffset, totalLength)
            },
            onTaskEndWithSpeed = { task, cause, realCause, taskSpeed ->
                val causeText = cause.toString()
                val averageSpeed = taskSpeed.averageSpeed()
                println("TAG,   onTaskEndWithSpeed ")
                println("TAG,  onTaskEndWithSpeed cause : $cause")
                if (cause == EndCause.COMPLETED) {
                    // On completion the downloaded file is passed to the installer and the
                    // activity closes; other end causes leave it open.
                    AndroidKit.installApk(this@AppUpdateActivity, task.file!!.path)
                    finish()
                } else if (cause == EndCause.CANCELED) {
                }
                if (realCause != null) {
                    println("TAG,  download error : $realCause")
                }
            }
        )

        val speedCalculator = SpeedCalculator()

        CoroutineScope(Dispatchers.Main).launch {
            var lastOffset = 0L
            task?.spChannel()?.consumeEach {
                // The first sample gives 0 because there is no previous offset, e.g. offsets 1000
                // then 3000 give diffs 0 and 2000.
                val diff: Long = if (lastOffset == 0L) {
                    0L
                } else {
                    it.currentOffset - lastOffset
                }
                lastOffset = it.currentOffset
                speedCalculator.downloading(diff)
                val progress =
                    Util.humanReadableBytes(it.currentOffset, true) + "/" + readableTotalLength
                val speed = speedCalculator.speed()
                // Progress comes from the raw offset against the total captured at info-ready
                // time.
                IOUtil.calcProgressToView(progressBar, it.currentOffset, totalLength)
            }
        }
    }

    companion object {
        /**
         * Intent extra key for the download URL, read back in initView.
         */
        const val KEY_DOWN_LOAD_URL = "url"

        /**
         * 打开更新界面
         * @param downUrl String 下载地址
         */
        fun open(context: Context, downUrl: String): Boolean {
            val intent = Intent(context, AppUpdateActivity::class.java)
            intent.putExtra(KEY_DOWN_LOAD_URL, downUrl)
            // The result is whatever IntentHelper.OpenIntent reports for starting this activity.
            return IntentHelper.OpenIntent(context, intent)
        }
    }
}
