/*
 * Base for controllers that fill a per-request ResultBean and read request parameters. The
 * ResultBean is kept in the request attribute RESULT_BEAN and created on first use. Because of
 * that, setData and setMessage calls made anywhere in one request fill the same object, which
 * AjaxView later writes out.
 */
package com.pelronor.core.app.ta3.web.controller;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import com.pelronor.core.common.ta3.dto.TaParamDto;
import com.pelronor.sysframework.app.domain.jsonmodel.ResultBean;
import com.pelronor.webframework.session.UserSession;

/**
 * 控制器基类：当前请求的ResultBean(请求属性"resultBean"，视图"AJAX"将其输出为JSON)及参数对象
 */
public abstract class BaseController {

	/** 请求中保存ResultBean的属性名 */
	public static final String RESULT_BEAN = "resultBean";

	protected HttpServletRequest getRequest() {
		// Needs a request bound to the current thread; outside a request RequestContextHolder
		// throws IllegalStateException.
		return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
	}

	protected ResultBean getResultBean() {
		HttpServletRequest request = getRequest();
		ResultBean resultBean = (ResultBean) request.getAttribute(RESULT_BEAN);
		if (resultBean == null) {
			resultBean = new ResultBean();
			// Stored back so that later calls in this request, and the view, see this same
			// instance.
			request.setAttribute(RESULT_BEAN, resultBean);
		}
		return resultBean;
	}

	protected void setData(String key, Object value) {
		getResultBean().getFieldData().put(key, value);
	}

	protected void setMessage(String message) {
		getResultBean().setMsg(message);
	}

	/** 请求参数及当前登录用户(未登录时为null) */
	protected TaParamDto getTaDto() {
		HttpServletRequest request = getRequest();
		TaParamDto dto = new TaParamDto();
		for (Enumeration<String> names = request.getParameterNames(); names.hasMoreElements();) {
			String name = names.nextElement();
			// getParameter keeps only the first value of a repeated parameter.
			dto.put(name, request.getParameter(name));
		}
		UserSession userSession = UserSession.getUserSession(request);
		dto.setUser(userSession == null ? null : userSession.getUser());
		return dto;
	}
}
