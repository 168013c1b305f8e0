/*
 * Serializable, so an instance can travel in Intent extras; imgList defaults to null.
 */
package com.torvafen.app_real.real.model

import java.io.Serializable

data class RealFailImageModel(var imgList: List<String>?=null): Serializable
