/*
 * Serializable value object that carries a menu's id, display name and URL, with plain getters and
 * setters and no logic or validation of its own.
 */
package com.pelronor.modules.authority.api.vo;

import java.io.Serializable;

/**
 * 菜单
 */
public class MenuVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long menuid;
	private String menuname;
	private String url;

	public Long getMenuid() {
		return menuid;
	}

	public void setMenuid(Long menuid) {
		this.menuid = menuid;
	}

	public String getMenuname() {
		return menuname;
	}

	public void setMenuname(String menuname) {
		this.menuname = menuname;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
