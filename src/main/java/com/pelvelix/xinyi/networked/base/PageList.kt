/*
 * One page of a list endpoint: the rows of the requested page and the total count. Requests send
 * pageNum and pageSize.
 */
package com.pelvelix.xinyi.networked.base

data class PageList<T>(val rows: List<T> = emptyList(), val total: Int = 0)
