package com.pelronor.modules.sysapp.domain.blo;

import java.util.LinkedHashMap;

/**
 * 行政区划查询
 */
public interface IRegionSupportBlo {

	/** 区划code的下级区划，代码到名称，按代码排序；没有时为空 */
	LinkedHashMap<String, String> querySubRegions(String code);
}
