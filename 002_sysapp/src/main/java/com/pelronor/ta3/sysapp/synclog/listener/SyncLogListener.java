/*
 * Receives framework events carrying a TaParamDto and records the server exception they describe.
 * The logRecoredMode setting picks the path, defaulting to 0. Mode 0 passes the raw dto to
 * SyncLogService, which stores it as a task on an executor. Any other value builds the record here
 * and only writes it as JSON at debug level. getEventLogDto turns the raw dto's request, handler
 * method and exception into flat fields that handleEvent then copies into a
 * TaserverexceptionlogPo. syncLogService must be injected through its setter before mode 0 is
 * used.
 */
package com.pelronor.ta3.sysapp.synclog.listener;

import com.pelronor.sysframework.util.json.JSonFactory;
import com.pelronor.core.app.api.util.WebUtil;
import com.pelronor.core.common.api.config.impl.SysConfig;
import com.pelronor.core.common.api.event.IEvent;
import com.pelronor.core.common.api.exception.AppException;
import com.pelronor.core.common.api.exception.AppFieldException;
import com.pelronor.core.common.api.exception.IllegalInputAppException;
import com.pelronor.core.common.api.exception.PrcException;
import com.pelronor.core.common.ta3.dto.TaParamDto;
import com.pelronor.core.common.ta3.event.TaEventListener;
import com.pelronor.modules.authority.api.vo.MenuVo;
import com.pelronor.modules.sysapp.domain.po.TaserverexceptionlogPo;
import com.pelronor.ta3.sysapp.synclog.service.SyncLogService;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.method.HandlerMethod;

public class SyncLogListener extends TaEventListener{
    private Logger LOGGER= LoggerFactory.getLogger(this.getClass().getName());
    private SyncLogService syncLogService;

    public void handleEvent(IEvent event) {
        // The event's resource wraps the payload; a SyncLogEventResource returns its TaParamDto
        // here, and any other payload type fails this cast.
        TaParamDto taDto = (TaParamDto)event.getResource().getResource();
        // The config key is spelled logRecoredMode; a missing value falls back to 0, the executor
        // path.
        int logRecodeMode= SysConfig.getSysConfigToInteger("logRecoredMode", 0);
        if(0==logRecodeMode) {
            //0-异步将日志保存到系统管理的数据库中
            syncLogService.syncLogData(taDto);
        } else {
            //其他模式：同步组装日志并以debug级别输出
            TaParamDto dto = getEventLogDto(taDto);
            String e_name = dto.getAsString("ecxption");
            String e_msg = dto.getAsString("e_msg");
            StackTraceElement[] trace = (StackTraceElement[])dto.get("trace");
            StringBuilder sb = new StringBuilder();
            // Builds stack-trace style text: the first line is "Name: message", then there is one
            // tab-"at" line per frame, each ending in \r\n, so a 2-frame trace yields 3 lines.
            sb.append(e_name + ": " + e_msg + "\r\n");
            for(int i = 0; i < trace.length; ++i) {
                sb.append("\tat " + JSonFactory.getJson(trace[i].toString()));
                sb.append("\r\n");
            }

            MenuVo menu = (MenuVo)dto.get("menu");
            String menuid = "";
            String menuname = "";
            // With no current menu, menuid and menuname stay empty strings rather than null.
            if(menu != null) {
                menuid = String.valueOf(menu.getMenuid());
                menuname = menu.getMenuname();
            }
            TaserverexceptionlogPo log = new TaserverexceptionlogPo();
            try {
                // In this mode the logged IP is this server's local host address, while the
                // executor path takes host and port from the payload instead.
                InetAddress host = InetAddress.getLocalHost();
                log.setIpaddress(host.getHostAddress());
                log.setType(e_name);
                log.setContentStr(sb.toString());
                log.setSyspath(SysConfig.getSysConfig("curSyspathId", "sysmg"));
                log.setClientip(dto.getAsString("clientip"));
                log.setUrl(dto.getAsString("url"));
                log.setMenuid(menuid);
                log.setMenuname(menuname);
                log.setUseragent(dto.getAsString("useragent"));
                log.setTime(new Timestamp(System.currentTimeMillis()));
                log.setExceptiontype(dto.getAsString("exceptiontype"));
                // Request parameters are stored as UTF-8 JSON bytes; UTF-8 must be supported by
                // every Java platform, so the catch below in practice covers getLocalHost failing.
                log.setParameter(JSonFactory.bean2json(dto.get("parameters")).getBytes("UTF-8"));
                // The record is not persisted on this path; it only reaches the debug log, so
                // nothing is written when debug is off for this logger.
                LOGGER.debug(JSonFactory.bean2json(log));
            } catch (UnknownHostException | UnsupportedEncodingException e) {
                // Either failure is rethrown as AppFieldException out of handleEvent, carrying the
                // original exception's message.
                throw new AppFieldException("地址获取失败", e.getMessage());
            }
        }
    }

    public SyncLogService getSyncLogService() { return syncLogService;}

    public void setSyncLogService(SyncLogService syncLogService) { this.syncLogService = syncLogService; }

    /**
     * Flattens the raw payload into named fields. request, handlerMethod and exception must all be
     * present, since each is dereferenced without a null check; currentMenu may be missing and
     * then yields a null menu.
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
        // The key is spelled ecxption, and handleEvent reads it under the same spelling, so both
        // must change together.
        eventlogDto.put("ecxption", ex.getClass().getName());
        eventlogDto.put("e_msg", ex.getMessage());
        eventlogDto.put("trace", ex.getStackTrace());
        // AppException, IllegalInputAppException and PrcException are classed as type 2;
        // NoSuchMethodException and every other exception are classed as type 1.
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
                ex = new NoSuchMethodException("\ufffd\ufffd\ufffd\ufffd\u0135\ufffd\u05b7"+request.getRequestURI()+"\ufffd\ufffd\ufffd\ufffd\ufffd\u06a3\ufffd\ufffd\ufffd\ufffd\ufffd\ufffdAction\ufffd\u01f7\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffdAction\ufffd\u01f7\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u04e6\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\n\u05e2\ufffd\u28faAction\ufffd\ufffd\ufffd\ufffd\ufffd\u05e2\ufffd\ufffd\u0137\ufffd\u02bd\ufffd\ufffd\ufffd\ufffd\u00f4Action\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffdaction\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd,\ufffd\ufffd\ufffd\ufffdcom.yinhai.ta3.sysapp.action.XXAction,\ufffd\ufffd\ufffd\ufffdaction\ufffd\ufffd\ufffd\u1c7b\u02b5\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
            }
        }
        else{
            eventlogDto.put("exceptiontype", "1");
        }

        return eventlogDto;
    }
}
