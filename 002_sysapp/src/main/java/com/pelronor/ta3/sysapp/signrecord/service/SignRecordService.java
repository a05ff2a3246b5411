package com.pelronor.ta3.sysapp.signrecord.service;

import com.pelronor.core.common.ta3.dto.TaParamDto;
import com.pelronor.modules.sysapp.domain.po.SignRecordPo;

public interface SignRecordService {
	/**
	 * 用户点击开始标识调用该方法  新增一条标识数据 标识状态为签到 返回值为true表示成功
	 * @param dto
	 * @return
	 */
	public boolean signIn(TaParamDto dto);
	/**
	 * 用户点击下班标识调用该方法最新一条记录依然为签到状态  则添加一条状态为退出的数据 成功返回true  否则返回false
	 * @param dto
	 * @return
	 */
	public boolean signOut(TaParamDto dto);
	/**
	 * 查询当前用户最近一条记录
	 * @param dto
	 * @return
	 */
	public SignRecordPo queryLastSign(TaParamDto dto);
}
