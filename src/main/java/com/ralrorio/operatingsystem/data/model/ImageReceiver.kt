/*
 * Holds an image string together with a code URL string.
 */
package com.ralrorio.operatingsystem.data.model

class ImageReceiver(val image: String, val codeUrl:String)
