/*
 * Mutable row for taserverexceptionlog, written column by column by TaserverexceptionlogDao. Text
 * fields stay Strings, even port and menuid. The log body and the request parameters are held as
 * raw bytes.
 */
package com.pelronor.modules.sysapp.domain.po;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;

/**
 * 服务端异常日志(表taserverexceptionlog)
 */
public class TaserverexceptionlogPo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Key supplied by the caller. The tests find rows by the logId that was published with the
	 * event.
	 */
	private String id;
	private String ipaddress;
	/**
	 * Port kept as text, the form the resolver publishes through String.valueOf.
	 */
	private String port;
	private String type;
	/**
	 * Raw bytes. setContentStr stores text as UTF-8, so readers must decode it as UTF-8 too.
	 */
	private byte[] content;
	private String syspath;
	private String clientip;
	private String url;
	private String menuid;
	private String menuname;
	private String useragent;
	private Timestamp time;
	private String exceptiontype;
	/**
	 * Request parameters as bytes. The web test decodes this column as UTF-8 and finds JSON such
	 * as "sign":["in"].
	 */
	private byte[] parameter;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIpaddress() {
		return ipaddress;
	}

	public void setIpaddress(String ipaddress) {
		this.ipaddress = ipaddress;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}

	/** 以UTF-8文本设置日志内容 */
	public void setContentStr(String content) {
		// Null stays null rather than becoming an empty array. Any other text becomes its UTF-8
		// bytes; for example, "a中" becomes 4 bytes (1 + 3).
		this.content = content == null ? null : content.getBytes(StandardCharsets.UTF_8);
	}

	public String getSyspath() {
		return syspath;
	}

	public void setSyspath(String syspath) {
		this.syspath = syspath;
	}

	public String getClientip() {
		return clientip;
	}

	public void setClientip(String clientip) {
		this.clientip = clientip;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMenuid() {
		return menuid;
	}

	public void setMenuid(String menuid) {
		this.menuid = menuid;
	}

	public String getMenuname() {
		return menuname;
	}

	public void setMenuname(String menuname) {
		this.menuname = menuname;
	}

	public String getUseragent() {
		return useragent;
	}

	public void setUseragent(String useragent) {
		this.useragent = useragent;
	}

	public Timestamp getTime() {
		return time;
	}

	public void setTime(Timestamp time) {
		this.time = time;
	}

	public String getExceptiontype() {
		return exceptiontype;
	}

	public void setExceptiontype(String exceptiontype) {
		this.exceptiontype = exceptiontype;
	}

	public byte[] getParameter() {
		return parameter;
	}

	public void setParameter(byte[] parameter) {
		this.parameter = parameter;
	}
}
