/*
 * Supplies the framework's dynamic bean loader with one definition: the sign-record service named
 * signRecordService, built by SignRecordServiceDynamicBean. loadBeans returns a new list on every
 * call, filled by a private helper.
 */
package com.pelronor.ta3.sysapp.signrecord.dynamic;

import com.pelronor.core.common.ta3.bean.AbstractDynamicBean;
import com.pelronor.core.common.ta3.bean.AbstractDynamicReaderBean;
import com.pelronor.ta3.sysapp.signrecord.dynamic.bean.SignRecordServiceDynamicBean;

import java.util.ArrayList;
import java.util.List;

public class SignRecordDynamicReaderBean extends AbstractDynamicReaderBean {
	@Override
	public List<AbstractDynamicBean> loadBeans() {
		List<AbstractDynamicBean> dynamicBeans = new ArrayList<AbstractDynamicBean>();
		loadDataSourceMgDynamicBean(dynamicBeans);
		return dynamicBeans;
	}

	private void loadDataSourceMgDynamicBean(List<AbstractDynamicBean> dynamicBeans) {
		dynamicBeans.add(new SignRecordServiceDynamicBean("signRecordService"));
	}
}
