/*
 * Per-login state kept in the HttpSession under USER_SESSION_KEY: the user and a map of resources
 * for the current business. getUserSession only reads an existing session, so callers get null
 * when no one is logged in.
 */
package com.pelronor.webframework.session;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import com.pelronor.core.common.api.dto.UserAccountInfo;

/**
 * 用户会话，登录后保存在HttpSession中
 */
public class UserSession implements Serializable {

	private static final long serialVersionUID = 1L;

	/** HttpSession中保存用户会话的属性名 */
	public static final String USER_SESSION_KEY = "userSession";

	private UserAccountInfo user;
	/**
	 * Created with the session and never replaced, so getCurrentBusiness never returns null.
	 */
	private Business currentBusiness = new Business();

	public UserSession(UserAccountInfo user) {
		this.user = user;
	}

	/**
	 * 获取请求所在会话的用户会话，未登录时返回null
	 */
	public static UserSession getUserSession(HttpServletRequest request) {
		// Passing false avoids creating a session just to look up the user.
		HttpSession session = request.getSession(false);
		return session == null ? null : (UserSession) session.getAttribute(USER_SESSION_KEY);
	}

	public UserAccountInfo getUser() {
		return user;
	}

	public Business getCurrentBusiness() {
		return currentBusiness;
	}

	/**
	 * 当前业务的会话资源
	 */
	public static class Business implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * A put with an existing key replaces the old value; HashMap also accepts null keys and
		 * values.
		 */
		private Map<String, Object> sessionResources = new HashMap<String, Object>();

		public Object getSessionResource(String key) {
			return sessionResources.get(key);
		}

		public void putSessionResource(String key, Object value) {
			sessionResources.put(key, value);
		}
	}
}
