/*
 * Handles sign-in and sign-out requests from a logged-in session. It takes the client IP from
 * proxy headers and the MAC address of the host running this code, puts both into the request DTO
 * and hands the DTO to SignRecordService. The session attribute signstate is "1" after a sign-in
 * and "2" after a sign-out, and it blocks a repeated action before the service is called. The
 * service's boolean result decides the signmsg data value, and every path returns the AJAX view
 * name.
 */
package com.pelronor.ta3.sysapp.signrecord.action;

import com.pelronor.core.app.ta3.web.controller.BaseController;
import com.pelronor.core.common.api.exception.AppException;
import com.pelronor.core.common.api.exception.AppFieldException;
import com.pelronor.core.common.ta3.dto.TaParamDto;
import com.pelronor.ta3.sysapp.signrecord.service.SignRecordService;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Formatter;
import java.util.Locale;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("signrecord")
public class SignRecordAction extends BaseController {

	@Resource
	private SignRecordService signRecordService;

	/**
	 * 签到或签退 并获取数据库中最新的数据  然后处理此次的签到功能
	 * 此功能是要是能进入系统  也就是说有session
	 */
	@RequestMapping("signRecordAction!signstate.do")
	public String signstate(HttpServletRequest request) throws AppException {
		String sign = request.getParameter("sign");//标识是签到还是签退
		String signstate = (String) request.getSession().getAttribute("signstate");//获取session中保存的签到状态
		//获取客户端的ip
		String ip =  getIpAddr(request);
		//获取本机mac地址
		String mac = getMac();
		TaParamDto dto = getTaDto();
		dto.put("ip", ip);
		dto.put("mac", mac);
		// A missing or empty sign parameter, or any value other than in or out, saves nothing and
		// sets no signmsg.
		if(sign!=null && !"".equals(sign)){
			if("in".equals(sign)){
				// This check only catches repeats within this session. The service still compares
				// against the latest stored record, so a repeat from another session gets in_fail
				// with no message.
				if(signstate!=null && "1".equals(signstate)){
					setData("signmsg", "in_fail");
					setMessage("不能重复签到");
					return "AJAX";
				}
				if(signRecordService.signIn(dto)){
					// The session flag changes only when the service reports that a record was
					// saved, so a refused request leaves it as it was.
					request.getSession().setAttribute("signstate", "1");
					setData("signmsg" , "in_success");
				}else{
					setData("signmsg", "in_fail");
				}
			}else if("out".equals(sign)){
				if(signstate!=null && "2".equals(signstate)){
					setData("signmsg", "out_fail");
					setMessage("不能重复签退");
					return "AJAX";
				}
				if(signRecordService.signOut(dto)){
					request.getSession().setAttribute("signstate", "2");
					setData("signmsg" , "out_success");
				}else{
					setData("signmsg", "out_fail");
				}
			}
		}
		return "AJAX";
	}

	/**
	 * 获取客户端的ip地址方法
	 * @param request
	 * @return
	 */
	public String getIpAddr(HttpServletRequest request) {  
       // Headers are tried in the order x-forwarded-for, Proxy-Client-IP, WL-Proxy-Client-IP, and
       // the socket's remote address is the last fallback. A header that is missing, empty or
       // "unknown" is skipped. x-forwarded-for is returned whole, so a request through a chain of
       // proxies yields its comma-separated list.
       String ip = request.getHeader("x-forwarded-for");  
       if(ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {  
          ip = request.getHeader("Proxy-Client-IP");  
       }  
       if(ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {  
          ip = request.getHeader("WL-Proxy-Client-IP");  
       }  
       if(ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {  
          ip = request.getRemoteAddr();  
       }  
       return ip;  
     }

	/**
	 * 获取本机mac地址，格式如 XX-XX-XX-XX-XX-XX
	 */
	public String getMac() throws AppException{
		String sMAC = "";    
        InetAddress ip;      
        Formatter formatter= new Formatter();
        try{      
            ip = InetAddress.getLocalHost();      
            NetworkInterface ni= NetworkInterface.getByInetAddress(ip);      
            // 没有硬件地址(如主机名解析为回环地址)时mac地址为空串
            byte[] mac=ni==null?null:ni.getHardwareAddress();      
            // The Formatter appends to its own buffer, so each toString returns everything written
            // so far. Each byte becomes two upper-case hex digits, followed by a dash except after
            // the last byte. For bytes 0x0A and 0x1B the result is "0A-1B".
            for(int i=0;mac!=null&&i<mac.length;i++)      
            {      
                 sMAC=formatter.format(Locale.getDefault(), "%02X%s", mac[i], (i<mac.length-1)?"-":"").toString();      
            }
        }catch (UnknownHostException e) {
        	// Either lookup failure becomes an AppFieldException that carries the cause's message,
        	// so signstate fails before the service is reached.
        	throw new AppFieldException("获取计算机ip地址和mac地址失败！", e.getMessage()); 
        }catch(SocketException e){      
        	throw new AppFieldException("获取计算机ip地址和mac地址失败！", e.getMessage()); 
        }finally {
			formatter.close();//无论什么情况都执行该语句
		}
        return sMAC;
	}
}
