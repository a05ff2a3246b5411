/*
 * Builds and persists one server-exception log row from the raw payload that the executor path
 * hands over. getEventLogDto flattens the request, handler method and exception into named fields.
 * saveSyncLogServiceException then assembles the trace text, menu data and request parameters into
 * a TaserverexceptionlogPo and saves it through the injected DAO. Unlike the listener's debug
 * path, the message also carries the cause's message, and id, host and port are read from the raw
 * payload rather than computed. The DAO must be set through its setter before saving.
 */
package com.pelronor.ta3.sysapp.synclog.service.impl;

import com.pelronor.sysframework.util.json.JSonFactory;
import com.pelronor.core.app.api.util.WebUtil;
import com.pelronor.core.common.api.config.impl.SysConfig;
import com.pelronor.core.common.api.exception.AppException;
import com.pelronor.core.common.api.exception.AppFieldException;
import com.pelronor.core.common.api.exception.IllegalInputAppException;
import com.pelronor.core.common.api.exception.PrcException;
import com.pelronor.core.common.ta3.dto.TaParamDto;
import com.pelronor.core.service.ta3.domain.service.TaBaseService;
import com.pelronor.modules.authority.api.vo.MenuVo;
import com.pelronor.modules.sysapp.domain.dao.TaserverexceptionlogDao;
import com.pelronor.modules.sysapp.domain.po.TaserverexceptionlogPo;
import com.pelronor.ta3.sysapp.synclog.service.SyncLogExceptionService;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.method.HandlerMethod;

public class SyncLogExceptionServiceImpl extends TaBaseService implements SyncLogExceptionService {

    private TaserverexceptionlogDao taserverexceptionlogDao;


    /**
     * Same field mapping as the listener's copy, with request, handlerMethod and exception
     * required to be non-null; only the building of e_msg differs.
     */
    private TaParamDto getEventLogDto(TaParamDto dto){
        HttpServletRequest request = (HttpServletRequest) dto.get("request");
        HandlerMethod handlerMethod =(HandlerMethod) dto.get("handlerMethod");
        Exception ex = (Exception) dto.get("exception");
        String methodName = handlerMethod.getMethod().getName();
        Map parameters  = request.getParameterMap();
        TaParamDto eventlogDto = new TaParamDto();
        eventlogDto.put("menu",dto.get("currentMenu"));
        eventlogDto.put("clientip",WebUtil.getClientIp(request));
        eventlogDto.put("useragent",WebUtil.getUserAgent(request));
        eventlogDto.put("url",WebUtil.getRequestUrl(request));
        eventlogDto.put("request",request);
        eventlogDto.put("method",methodName);
        eventlogDto.put("parameters",parameters);
        eventlogDto.put("ecxption", ex.getClass().getName());

        //拼接异常信息及其原因
        StringBuffer sb = new StringBuffer();
        // StringBuffer appends a null message as the text "null".
        sb.append(ex.getMessage());
        // Appends the direct cause's message with newlines removed so it stays on one line, e.g.
        // message "save failed" with cause "bad row\nid 7" gives "save failed--Cause By->bad rowid
        // 7". Only one level of cause is read.
        if(ex.getCause() != null && ex.getCause().getMessage() != null){
            sb.append("--Cause By->").append(ex.getCause().getMessage().replaceAll("\n",""));
        }
        eventlogDto.put("e_msg", sb.toString());

        eventlogDto.put("trace", ex.getStackTrace());
        // The three business exception types map to type 2; NoSuchMethodException and every other
        // exception map to type 1.
        if(ex instanceof AppException){
            eventlogDto.put("exceptiontype", "2");
        }else if(ex instanceof IllegalInputAppException){
            eventlogDto.put("exceptiontype", "2");
        }else if(ex instanceof PrcException){
            eventlogDto.put("exceptiontype", "2");
        }
        //如果找不到请求的路径
        else if(ex instanceof NoSuchMethodException){
            eventlogDto.put("exceptiontype", "1");
            //处理器类名含action时，替换为更明确的提示
            if(handlerMethod.getClass().getName().toLowerCase().indexOf("action")>-1){
                ex = new NoSuchMethodException("请求的地址"+request.getRequestURI()+"不存在，请检查该Action是否被启动或Action是否有请求的相应方法。\n注意：Action如果是注解的方式，那么Action类必须在action包名下面,比如com.pelronor.ta3.sysapp.action.XXAction,否则action不会被实例化。");
            }
        }
        else{
            eventlogDto.put("exceptiontype", "1");
        }
        return eventlogDto;
    }



    @Override
    public void saveSyncLogServiceException(TaParamDto taDto) throws AppException {
        // Flattened fields come from dto, while logId, host and port are read directly from the
        // raw taDto further down.
        TaParamDto dto = getEventLogDto(taDto);
        String e_name = dto.getAsString("ecxption");
        String e_msg = dto.getAsString("e_msg");
        StackTraceElement[] trace = (StackTraceElement[])dto.get("trace");
        StringBuilder sb = new StringBuilder();
        // Same layout as the listener: a "Name: message" line, then one tab-"at" line per frame,
        // each ending in \r\n, so 3 frames give 4 lines.
        sb.append(e_name + ": " + e_msg + "\r\n");
        for(int i = 0; i < trace.length; ++i) {
            sb.append("\tat " + JSonFactory.getJson(trace[i].toString()));
            sb.append("\r\n");
        }

        MenuVo menu = (MenuVo)dto.get("menu");
        String menuid = "";
        String menuname = "";
        // menuUrl also feeds the record's url, so a missing menu stores empty menuid, menuname and
        // url.
        String menuUrl = "";
        if(menu != null) {
            menuid = String.valueOf(menu.getMenuid());
            menuname = menu.getMenuname();
            menuUrl = menu.getUrl();
        }

        TaserverexceptionlogPo log = new TaserverexceptionlogPo();
        try {
            // id, host and port must already be in the payload from whoever built it; nothing here
            // derives them.
            log.setId(taDto.getAsString("logId"));
            log.setIpaddress(taDto.getAsString("host"));
            log.setPort(taDto.getAsString("port"));
            log.setType(e_name);
            // The trace text is encoded with the platform default charset, while parameter below
            // is encoded explicitly as UTF-8.
            log.setContent(sb.toString().getBytes());
            log.setSyspath(SysConfig.getSysConfig("curSyspathId", "sysmg"));
            log.setClientip(dto.getAsString("clientip"));
            // The url column gets the menu's url, not the request URL that getEventLogDto
            // computed.
            log.setUrl(menuUrl);
            log.setMenuid(menuid);
            log.setMenuname(menuname);
            log.setUseragent(dto.getAsString("useragent"));
            // The timestamp comes from the inherited TaBaseService helper rather than the local
            // clock call used by the listener.
            log.setTime(getSysTimestamp());
            log.setExceptiontype(dto.getAsString("exceptiontype"));
            log.setParameter(JSonFactory.bean2json(dto.get("parameters")).getBytes("UTF-8"));

            // The row is saved only after every field above was set without an encoding error.
            taserverexceptionlogDao.save(log);
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is rethrown as AppFieldException with the original message, so
            // no row is saved.
            throw new AppFieldException("获取编码失败", e.getMessage());
        }
    }


    public TaserverexceptionlogDao getTaserverexceptionlogDao() {
        return taserverexceptionlogDao;
    }

    public void setTaserverexceptionlogDao(TaserverexceptionlogDao taserverexceptionlogDao) {
        this.taserverexceptionlogDao = taserverexceptionlogDao;
    }
}
