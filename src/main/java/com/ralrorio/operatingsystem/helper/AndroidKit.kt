/*
 * Keeps the application context that every other method reaches through getApplication, so
 * onApplicationCreate must run first and all calls throw IllegalStateException after
 * onApplicationTerminate. All preference reads and writes go to one private preferences file.
 * Writes use apply, so a later read in the same process sees the new value at once, while the disk
 * write happens in the background. Lists are stored as Java-serialized, Base64-encoded strings and
 * read back by an unchecked cast. Version info comes from the package manager for the app's own
 * package, and installApk hands an APK to the system installer through the FileProvider authority.
 */
package com.ralrorio.operatingsystem.helper

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.util.Base64
import androidx.core.content.FileProvider
import androidx.core.content.pm.PackageInfoCompat
import com.ralrorio.operatingsystem.data.model.SetItem
import com.ralrorio.operatingsystem.data.user.User
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * 应用级工具：保存的 Application、偏好设置（键见 [Tags]）、版本信息与安装包安装。
 * Preferences live in the SharedPreferences file "operating_system".
 */
object AndroidKit {

    private const val PREFERENCES_NAME = "operating_system"
    /**
     * FileProvider.getUriForFile throws IllegalArgumentException unless a provider with exactly
     * this authority is declared; WebActivity reuses it for camera photos.
     */
    const val FILE_PROVIDER_AUTHORITY = "com.ralrorio.operatingsystem.fileprovider"
    private const val APK_MIME_TYPE = "application/vnd.android.package-archive"

    /**
     * Set by onApplicationCreate and released by onApplicationTerminate; everything here needs it.
     */
    private var application: Context? = null

    fun onApplicationCreate(app: Application) {
        // The application context is not tied to any activity, so holding it here does not keep an
        // activity alive.
        application = app.applicationContext
    }

    fun onApplicationTerminate() {
        application = null
    }

    @JvmStatic
    fun getApplication(): Context {
        return application ?: throw IllegalStateException("AndroidKit.onApplicationCreate has not run")
    }

    private fun preferences(): SharedPreferences {
        return getApplication().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    /**
     * 保存登录用户信息：原始 JSON 存于 "user_info"，常用字段各存一个键。
     */
    @JvmStatic
    fun setUserInfo(json: String, user: User) {
        // All ten keys go into one editor, so apply commits them together and a reader never sees
        // half of a user.
        preferences().edit()
            .putString(Tags.USER_INFO, json)
            .putString(Tags.USER_TOKEN, user.token)
            .putInt(Tags.USER_ID, user.id)
            .putString(Tags.USER_AVATAR, user.wxAvatar)
            .putString(Tags.NICK_NAME, user.name)
            .putString(Tags.LONG_NAME, user.longName)
            .putInt(Tags.USER_TYPE, user.type)
            .putInt(Tags.USER_SEX, user.gender)
            .putString(Tags.PHONE_NUM, user.phone)
            .putString(Tags.USER_REGIST_TIME, user.createTime)
            .apply()
    }

    /**
     * 清除 setUserInfo 写入的全部键。
     */
    fun clearUserInfo() {
        // Must remove the same ten keys that setUserInfo writes; a key added there but not here
        // would survive clearing.
        preferences().edit()
            .remove(Tags.USER_INFO)
            .remove(Tags.USER_TOKEN)
            .remove(Tags.USER_ID)
            .remove(Tags.USER_AVATAR)
            .remove(Tags.NICK_NAME)
            .remove(Tags.LONG_NAME)
            .remove(Tags.USER_TYPE)
            .remove(Tags.USER_SEX)
            .remove(Tags.PHONE_NUM)
            .remove(Tags.USER_REGIST_TIME)
            .apply()
    }

    @JvmStatic
    fun getStringPreference(key: String, def: String): String {
        // An absent key already yields def; the elvis only turns the nullable platform type into a
        // non-null String.
        return preferences().getString(key, def) ?: def
    }

    fun getBoolPreference(key: String, def: Boolean): Boolean {
        return preferences().getBoolean(key, def)
    }

    fun getIntPreference(key: String, def: Int): Int {
        // If a key holds another type, SharedPreferences throws ClassCastException instead of
        // returning def.
        return preferences().getInt(key, def)
    }

    /**
     * A null value removes the key, so later reads get their default.
     */
    fun setPreference(key: String, value: Boolean?) {
        val editor = preferences().edit()
        if (value == null) editor.remove(key) else editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * The list is stored Java-serialized (Base64 text), so the elements read back are the same
     * classes that were saved; null when nothing readable is stored.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getObjectArrayList(key: String): ArrayList<T>? {
        // An absent key returns null before any decoding is tried.
        val encoded = preferences().getString(key, null) ?: return null
        return try {
            // DEFAULT decoding also accepts the single-line NO_WRAP text that putList writes.
            ObjectInputStream(ByteArrayInputStream(Base64.decode(encoded, Base64.DEFAULT))).use {
                // The cast checks only that the object is an ArrayList; element types are not
                // checked, so a wrong T fails later, where an element is used.
                it.readObject() as ArrayList<T>
            }
        } catch (e: Exception) {
            // Bad Base64, a changed or missing class, or a stored object that is not a list all
            // end here and give null instead of an exception.
            e.printStackTrace()
            null
        }
    }

    /**
     * A null list removes the key.
     */
    fun saveObjectArrayList(key: String, list: ArrayList<SetItem>?) {
        // Differs from saveArrayList only in the element type it accepts; both share one storage
        // format, so getObjectArrayList reads either.
        putList(key, list)
    }

    /**
     * A null list removes the key; otherwise stored like saveObjectArrayList.
     */
    fun saveArrayList(key: String, list: ArrayList<*>?) {
        putList(key, list)
    }

    private fun putList(key: String, list: ArrayList<*>?) {
        val editor = preferences().edit()
        if (list == null) {
            editor.remove(key)
        } else {
            val bytes = ByteArrayOutputStream()
            // writeObject needs every element to be Serializable, otherwise
            // NotSerializableException reaches the caller, unlike on reads. Closing through use
            // flushes the buffer, so toByteArray gets the complete data.
            ObjectOutputStream(bytes).use { it.writeObject(list) }
            // NO_WRAP keeps the stored value on one line with no newlines.
            editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP))
        }
        editor.apply()
    }

    private fun packageInfo(): PackageInfo {
        val context = getApplication()
        return context.packageManager.getPackageInfo(context.packageName, 0)
    }

    fun getVersionName(): String {
        // versionName may be null in the manifest-derived info; that becomes "".
        return packageInfo().versionName ?: ""
    }

    fun getVersionCode(): Int {
        // The long code holds versionCodeMajor in its high 32 bits, and toInt keeps the low 32.
        // For example, major 1 and versionCode 42 return 42.
        return PackageInfoCompat.getLongVersionCode(packageInfo()).toInt()
    }

    /**
     * 调起系统安装界面安装下载好的 APK（通过 FileProvider 授权读取）。
     */
    fun installApk(context: Context, apkPath: String) {
        // Throws IllegalArgumentException if apkPath lies outside the paths that the provider is
        // configured to share.
        val uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, File(apkPath))
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, APK_MIME_TYPE)
        // The read grant lets the installer open the content URI. NEW_TASK lets the call work from
        // a non-activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
