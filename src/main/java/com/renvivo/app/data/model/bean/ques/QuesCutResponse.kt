/*
 * Response carrying a nullable list of Position lists.
 */
package com.renvivo.app.data.model.bean.ques

data class QuesCutResponse(val positions: List<List<Position>>? = null)
