/*
 * One page of rows plus the total row count across all pages.
 */
package com.pelronor.sysframework.persistence;

import java.io.Serializable;
import java.util.List;

/**
 * 一页数据及总条数(供表格使用)
 */
public class PageBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<?> list;
	/**
	 * Total over every page, not the size of list.
	 */
	private long total;

	public PageBean() {
	}

	public PageBean(List<?> list, long total) {
		this.list = list;
		this.total = total;
	}

	public List<?> getList() {
		return list;
	}

	public void setList(List<?> list) {
		this.list = list;
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}
}
