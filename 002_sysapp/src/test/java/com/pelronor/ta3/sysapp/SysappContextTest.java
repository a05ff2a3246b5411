/*
 * Publishes the same event the exception resolver would, straight into the Spring context, and
 * checks how the log listener stores it. Because the row may appear only after publishEvent
 * returns, the test polls the table first. It then sets the logRecoredMode system property to 1
 * and checks that a second event leaves no row. Both events come from publishException, which
 * builds a mock GET request, a handler and an IllegalStateException with the message boom.
 */
package com.pelronor.ta3.sysapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import java.util.UUID;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.web.method.HandlerMethod;

import com.pelronor.core.common.ta3.dto.TaParamDto;
import com.pelronor.core.common.ta3.event.TaEvent;
import com.pelronor.ta3.sysapp.synclog.eventresource.SyncLogEventResource;

/** 根上下文中按记录方式处理的异常日志(与SysappWebTest共用同一上下文) */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy({ @ContextConfiguration("classpath:spring/applicationContext.xml"),
		@ContextConfiguration("classpath:spring/dispatcher-servlet.xml") })
public class SysappContextTest {

	@Resource
	private ApplicationContext context;
	@Resource
	private DataSource dataSource;

	private JdbcTemplate jdbcTemplate;

	@Before
	public void setUp() {
		jdbcTemplate = new JdbcTemplate(dataSource);
	}

	@Test
	public void exceptionLogByMode() throws Exception {
		String logId = publishException();
		Map<String, Object> row = null;
		// Up to 50 tries 100 ms apart, about 5 s in all, stopping as soon as the row shows up.
		for (int i = 0; i < 50 && row == null; i++) {
			Thread.sleep(100);
			row = jdbcTemplate.queryForList("select * from taserverexceptionlog where id = ?", logId).stream().findFirst().orElse(null);
		}
		assertEquals("java.lang.IllegalStateException", row.get("TYPE"));
		assertEquals("1", row.get("EXCEPTIONTYPE"));
		// The port comes from the event's "port" entry, not from the mock request.
		assertEquals("8080", row.get("PORT"));
		assertTrue(new String((byte[]) row.get("CONTENT")).startsWith("java.lang.IllegalStateException: boom"));

		// Set for this block only and cleared in finally, so other tests sharing the context run
		// in the default mode.
		System.setProperty("logRecoredMode", "1");
		try {
			logId = publishException();
			// A fixed wait, not a poll: the check is that nothing appears within 500 ms.
			Thread.sleep(500);
			assertEquals(0, jdbcTemplate.queryForObject("select count(*) from taserverexceptionlog where id = ?", Integer.class, logId).intValue());
		} finally {
			System.clearProperty("logRecoredMode");
		}
	}

	private String publishException() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/signrecord/x.do");
		request.addParameter("sign", "in");
		TaParamDto dto = new TaParamDto();
		dto.put("request", request);
		// This test method serves as the handler; the event only needs some HandlerMethod in this
		// slot.
		dto.put("handlerMethod", new HandlerMethod(this, getClass().getMethod("exceptionLogByMode")));
		dto.put("exception", new IllegalStateException("boom"));
		// Unique per call, so each query finds only this event's row.
		String logId = UUID.randomUUID().toString();
		dto.put("logId", logId);
		dto.put("host", "127.0.0.1");
		dto.put("port", "8080");
		context.publishEvent(new TaEvent(new SyncLogEventResource("syncLog", dto)));
		return logId;
	}
}
