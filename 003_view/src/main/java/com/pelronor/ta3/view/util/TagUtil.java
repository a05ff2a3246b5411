/*
 * Finds the ResultBean for tag rendering on a Struts value stack; a null stack fails at once
 * through Spring's Assert with IllegalArgumentException.
 */
package com.pelronor.ta3.view.util;

import com.opensymphony.xwork2.util.CompoundRoot;
import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.sysframework.app.domain.jsonmodel.ResultBean;
import com.pelronor.sysframework.service.IGetResultBean;

import org.springframework.util.Assert;

/**
 * 用于处理tag相关的工具函数
 * */
public class TagUtil {
	public static ResultBean getResultBean(ValueStack stack){
		Assert.notNull(stack,"stack参数为空");
		CompoundRoot comRoot=stack.getRoot();
		int size=comRoot.size();
		// Scans the root from index 0, the top of the stack, so the topmost IGetResultBean
		// supplies the bean.
		for(int i=0;i<size;i++){
			if(comRoot.get(i) instanceof IGetResultBean){
				return ((IGetResultBean)comRoot.get(i)).getResultBean();
			}
		}
		// Otherwise falls back to an OGNL lookup of "resultBean", which yields null when nothing
		// matches.
		return (ResultBean)stack.findValue("resultBean");
	}

}
