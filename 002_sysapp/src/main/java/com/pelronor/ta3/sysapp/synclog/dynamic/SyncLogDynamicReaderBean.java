/*
 * Registers the four bean definitions of the sync-log feature with the dynamic bean loader: a
 * thread-pool executor, the sync-log service, its listener and the exception-log service. The
 * service refers to taskExecutor and syncLogExceptionService, and the listener refers to
 * syncLogService, so all four are supplied together in a new list on each call.
 */
package com.pelronor.ta3.sysapp.synclog.dynamic;

import com.pelronor.core.common.ta3.bean.AbstractDynamicBean;
import com.pelronor.core.common.ta3.bean.AbstractDynamicReaderBean;
import com.pelronor.ta3.sysapp.synclog.dynamic.bean.SyncLogExceptionServiceDynamicBean;
import com.pelronor.ta3.sysapp.synclog.dynamic.bean.SyncLogListenerDynamicBean;
import com.pelronor.ta3.sysapp.synclog.dynamic.bean.SyncLogServiceDynamicBean;
import com.pelronor.ta3.sysapp.synclog.dynamic.bean.taskExecutorDynamicBean;

import java.util.ArrayList;
import java.util.List;

public class SyncLogDynamicReaderBean extends AbstractDynamicReaderBean {

    @Override
    public List<AbstractDynamicBean> loadBeans() {
        List<AbstractDynamicBean> dynamicBeans = new ArrayList<AbstractDynamicBean>();
        dynamicBeans.add(new taskExecutorDynamicBean("taskExecutor"));
        dynamicBeans.add(new SyncLogServiceDynamicBean("syncLogService"));
        dynamicBeans.add(new SyncLogListenerDynamicBean("syncLogListener"));
        dynamicBeans.add(new SyncLogExceptionServiceDynamicBean("syncLogExceptionService"));
        return dynamicBeans;
    }

}
