/*
 * One code-table row as mapped by BaseService: the code value, its description, its py text, and
 * the parent code value used by hierarchical lists.
 */
package com.pelronor.sysframework.codetable.domain;

import java.io.Serializable;

/**
 * 码表的一项(表tacode的一行)
 */
public class AppCode implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codeValue;
	private String codeDESC;
	private String py;
	/**
	 * Read by CodeTableLocator only for level lists, where a null value leaves pId out of the
	 * JSON.
	 */
	private String parentValue;

	public String getCodeValue() {
		return codeValue;
	}

	public void setCodeValue(String codeValue) {
		this.codeValue = codeValue;
	}

	public String getCodeDESC() {
		return codeDESC;
	}

	public void setCodeDESC(String codeDESC) {
		this.codeDESC = codeDESC;
	}

	public String getPy() {
		return py;
	}

	public void setPy(String py) {
		this.py = py;
	}

	public String getParentValue() {
		return parentValue;
	}

	public void setParentValue(String parentValue) {
		this.parentValue = parentValue;
	}
}
