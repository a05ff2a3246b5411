/*
 * Turns an exception thrown by a HandlerMethod into an application event. The event carries a
 * request snapshot, the handler, the exception, a fresh log id, and the local address and port.
 * Spring must inject the publisher before the first call. HIGHEST_PRECEDENCE puts this resolver
 * ahead of other ordered resolvers, but because it returns null, those resolvers still get their
 * turn. Listeners may read the event after the request has finished, which is why the request is
 * copied instead of passed through.
 */
package com.pelronor.ta3.sysapp.synclog.resolver;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.ApplicationEventPublisherAware;
import org.springframework.core.Ordered;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;

import com.pelronor.core.common.ta3.dto.TaParamDto;
import com.pelronor.core.common.ta3.event.TaEvent;
import com.pelronor.ta3.sysapp.synclog.eventresource.SyncLogEventResource;

/**
 * 控制器抛出的异常：以SyncLogEventResource发布事件(由syncLogListener记录)，返回null，请求仍以容器的错误响应结束
 */
public class SyncLogExceptionResolver implements HandlerExceptionResolver, ApplicationEventPublisherAware, Ordered {

	private ApplicationEventPublisher publisher;

	@Override
	public ModelAndView resolveException(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
		// Other handler types get no event and fall straight through to the null return.
		if (handler instanceof HandlerMethod) {
			TaParamDto dto = new TaParamDto();
			dto.put("request", new RequestSnapshot(request));
			dto.put("handlerMethod", handler);
			dto.put("exception", ex);
			// 32 hex characters: a random UUID with its four dashes removed.
			dto.put("logId", UUID.randomUUID().toString().replace("-", ""));
			dto.put("host", request.getLocalAddr());
			// Port published as a String; for example, 8080 becomes "8080".
			dto.put("port", String.valueOf(request.getLocalPort()));
			publisher.publishEvent(new TaEvent(new SyncLogEventResource("syncLog", dto)));
		}
		return null;
	}

	@Override
	public void setApplicationEventPublisher(ApplicationEventPublisher publisher) {
		this.publisher = publisher;
	}

	@Override
	public int getOrder() {
		return HIGHEST_PRECEDENCE;
	}

	/** 请求结束后容器会回收请求对象，异步记录日志时读取的是这里保存的参数、请求头和地址 */
	private static class RequestSnapshot extends HttpServletRequestWrapper {

		/**
		 * Copied into a new map, so later changes to the container's map cannot show through. The
		 * String[] values inside are not copied.
		 */
		private final Map<String, String[]> parameters;
		/**
		 * Names are lowercased on capture and on lookup, so getHeader ignores case. For a repeated
		 * header, only the first value is kept.
		 */
		private final Map<String, String> headers = new HashMap<String, String>();
		private final StringBuffer requestUrl;
		private final String requestUri;
		private final String queryString;
		private final String remoteAddr;

		/**
		 * Only the overridden getters read the snapshot. Any other call, such as getParameter or
		 * getHeaders, still goes to the wrapped request.
		 */
		RequestSnapshot(HttpServletRequest request) {
			super(request);
			parameters = Collections.unmodifiableMap(new HashMap<String, String[]>(request.getParameterMap()));
			for (String name : Collections.list(request.getHeaderNames())) {
				headers.put(name.toLowerCase(), request.getHeader(name));
			}
			requestUrl = request.getRequestURL();
			requestUri = request.getRequestURI();
			queryString = request.getQueryString();
			remoteAddr = request.getRemoteAddr();
		}

		public Map<String, String[]> getParameterMap() {
			return parameters;
		}

		public String getHeader(String name) {
			return headers.get(name.toLowerCase());
		}

		public StringBuffer getRequestURL() {
			// Returns a new StringBuffer on each call, so a caller that appends to the result
			// cannot alter the stored URL.
			return new StringBuffer(requestUrl);
		}

		public String getRequestURI() {
			return requestUri;
		}

		public String getQueryString() {
			return queryString;
		}

		public String getRemoteAddr() {
			return remoteAddr;
		}
	}
}
