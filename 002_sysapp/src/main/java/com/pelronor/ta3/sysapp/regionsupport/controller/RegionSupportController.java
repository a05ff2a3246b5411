/*
 * Exposes a sysapp endpoint that returns the sub-regions of a region code as an ordered map in the
 * response body, passing the lookup wholly to the injected region support business object. The
 * other mapped handler returns null and does no work.
 */
package com.pelronor.ta3.sysapp.regionsupport.controller;

import com.pelronor.core.app.ta3.web.controller.BaseController;
import com.pelronor.core.common.api.exception.AppException;
import com.pelronor.modules.sysapp.domain.blo.IRegionSupportBlo;

import java.util.LinkedHashMap;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("sysapp")
public class RegionSupportController extends BaseController {
    @Resource
    private IRegionSupportBlo regionSupportBlo;

    @RequestMapping("regionSupportController.do")
    public String execute() throws AppException {
        return null;
    }

    @RequestMapping("regionSupportController!querySubRegions.do")
    @ResponseBody
    public LinkedHashMap<String, String> querySubRegions(String code, HttpServletRequest request, HttpServletResponse response) throws AppException {
        // The code parameter goes to the business object unchecked, including when it is null. The
        // LinkedHashMap keeps the insertion order chosen there, so the response lists sub-regions
        // in that order.
        return this.regionSupportBlo.querySubRegions(code);
    }
}
