package com.pelronor.stubs.signin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

import com.pelronor.core.common.api.dto.UserAccountInfo;
import com.pelronor.webframework.session.UserSession;

/**
 * Stand-in for the login module (not part of this project): HTTP basic authentication against the users file
 * signin-users.txt on the class path (login id:password:user id:org id:permitted URLs, comma separated).
 * A signed-in request gets the framework's UserSession under UserSession.USER_SESSION_KEY and the URL set under
 * the session attribute "user_perview_flag", and Spring Security's SecurityContextHolder for the request.
 * Wrong credentials get 401; a request without credentials goes on anonymous. Added only by the start command
 * (jetty override descriptor), never named by main code.
 */
public class BasicSignInFilter implements Filter {

	private final Map<String, String[]> users = new HashMap<String, String[]>();

	@Override
	public void init(FilterConfig config) throws ServletException {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				getClass().getClassLoader().getResourceAsStream("signin-users.txt"), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				if (line.trim().length() > 0 && !line.startsWith("#")) {
					String[] user = line.trim().split(":", 5);
					users.put(user[0], user);
				}
			}
		} catch (IOException e) {
			throw new ServletException(e);
		}
	}

	@Override
	public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException, ServletException {
		HttpServletRequest request = (HttpServletRequest) req;
		String auth = request.getHeader("Authorization");
		if (auth != null && auth.startsWith("Basic ")) {
			String[] idPw = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
			String[] user = users.get(idPw[0]);
			if (user == null || idPw.length < 2 || !user[1].equals(idPw[1])) {
				((HttpServletResponse) resp).setHeader("WWW-Authenticate", "Basic realm=\"sysapp\"");
				((HttpServletResponse) resp).sendError(HttpServletResponse.SC_UNAUTHORIZED);
				return;
			}
			HttpSession session = request.getSession();
			UserSession userSession = (UserSession) session.getAttribute(UserSession.USER_SESSION_KEY);
			if (userSession == null || !userSession.getUser().getUserid().equals(Long.valueOf(user[2]))) {
				UserAccountInfo account = new UserAccountInfo();
				account.setUserid(Long.valueOf(user[2]));
				account.setOrgId(user[3]);
				session.setAttribute(UserSession.USER_SESSION_KEY, new UserSession(account));
				session.setAttribute("user_perview_flag", new HashSet<String>(Arrays.asList(user[4].split(","))));
			}
			SecurityContextHolder.getContext().setAuthentication(
					new UsernamePasswordAuthenticationToken(idPw[0], null, AuthorityUtils.NO_AUTHORITIES));
		}
		try {
			chain.doFilter(req, resp);
		} finally {
			SecurityContextHolder.clearContext();
		}
	}

	@Override
	public void destroy() {
	}
}
