/*
 * Describes one release with a title, content text, version name and code, a download URL, and
 * integer beta, mustUpdate and platform values.
 */
package com.ralrorio.operatingsystem.data.model

class UpdateInfo(
    val beta: Int,
    val content: String,
    val downloadUrl: String,
    val mustUpdate: Int,
    val platform: Int,
    val title: String,
    val version: String,
    val versionCode: Int
)
