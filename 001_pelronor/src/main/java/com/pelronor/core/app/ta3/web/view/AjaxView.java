/*
 * Spring view that ignores the model and writes the request's ResultBean, kept under
 * BaseController.RESULT_BEAN, as UTF-8 JSON.
 */
package com.pelronor.core.app.ta3.web.view;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.view.AbstractView;

import com.pelronor.core.app.ta3.web.controller.BaseController;
import com.pelronor.sysframework.app.domain.jsonmodel.ResultBean;
import com.pelronor.sysframework.util.json.JSonFactory;

/**
 * 视图"AJAX"：将请求的ResultBean输出为JSON
 */
public class AjaxView extends AbstractView {

	public AjaxView() {
		setContentType("application/json;charset=UTF-8");
	}

	@Override
	protected void renderMergedOutputModel(Map<String, Object> model, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		ResultBean resultBean = (ResultBean) request.getAttribute(BaseController.RESULT_BEAN);
		response.setContentType(getContentType());
		// When no controller created a ResultBean, an empty one is written, so the client still
		// gets success true and empty data maps.
		response.getWriter().write(JSonFactory.getJson(resultBean == null ? new ResultBean() : resultBean));
	}
}
