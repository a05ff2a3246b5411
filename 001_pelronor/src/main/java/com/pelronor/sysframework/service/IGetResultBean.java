/*
 * Contract for anything that can hand out the current request's ResultBean.
 */
package com.pelronor.sysframework.service;

import com.pelronor.sysframework.app.domain.jsonmodel.ResultBean;

/**
 * 提供当前请求的ResultBean
 */
public interface IGetResultBean {

	ResultBean getResultBean();
}
