/*
 * Records each user's sign-in and sign-out events. Each call reads the user's latest stored record
 * through queryLastSign, then saves a new SignRecordPo holding the DTO's ip and mac, the system
 * timestamp and the user id. State "1" marks a sign-in and "2" marks a sign-out. The DAO is
 * supplied through its setter by the bean definition.
 */
package com.pelronor.ta3.sysapp.signrecord.service.impl;

import com.pelronor.core.common.ta3.dto.TaParamDto;
import com.pelronor.core.service.ta3.domain.service.TaBaseService;
import com.pelronor.modules.sysapp.domain.dao.SignRecordDao;
import com.pelronor.modules.sysapp.domain.po.SignRecordPo;
import com.pelronor.ta3.sysapp.signrecord.service.SignRecordService;

public class SignRecordServiceImpl extends TaBaseService implements SignRecordService {

	private SignRecordDao signRecordDao;
	public boolean signIn(TaParamDto dto){
		boolean flag = true;
		SignRecordPo signRecord = new SignRecordPo();
		SignRecordPo lastSign = this.queryLastSign(dto);
		// Sign-in is refused only when the latest record is a sign-in. No record at all, or a
		// latest sign-out, lets a new sign-in be saved.
		if(lastSign!=null && lastSign.getSignstate().equals("1")){
			flag = false;
		}else{
			signRecord.setIp(dto.getAsString("ip"));
			signRecord.setMac(dto.getAsString("mac"));
			signRecord.setSignstate("1");
			signRecord.setSigntime(this.getSysTimestamp());
			signRecord.setUserid(dto.getUser().getUserid());
			//保存签到记录
			this.signRecordDao.saveSignRecord(signRecord);
		}
		return flag;
	}
	
	@Override
	public boolean signOut(TaParamDto dto) {
		boolean flag = true;
		SignRecordPo signRecord = new SignRecordPo();
		SignRecordPo lastSign = this.queryLastSign(dto);
		// 没有任何记录时不能签退，返回false
		if(lastSign!=null){
			// A sign-out is saved only when the latest record is a sign-in. A latest sign-out
			// returns false at once and saves nothing.
			if(lastSign.getSignstate().equals("1")){
				signRecord.setIp(dto.getAsString("ip"));
				signRecord.setMac(dto.getAsString("mac"));
				signRecord.setSignstate("2");
				signRecord.setSigntime(this.getSysTimestamp());
				signRecord.setUserid(dto.getUser().getUserid());
				//保存签退记录
				this.signRecordDao.saveSignRecord(signRecord);
			}else{
				flag = false;
				return flag;
			}
		}else{
			flag = false;
		}
		return flag;
	}
	@Override
	public SignRecordPo queryLastSign(TaParamDto dto){
		return signRecordDao.queryLastSignByUserId(dto.getUser().getUserid());
	}
	public SignRecordDao getSignRecordDao() {
		return signRecordDao;
	}

	public void setSignRecordDao(SignRecordDao signRecordDao) {
		this.signRecordDao = signRecordDao;
	}
}
