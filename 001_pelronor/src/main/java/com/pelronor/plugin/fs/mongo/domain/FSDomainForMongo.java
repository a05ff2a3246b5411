package com.pelronor.plugin.fs.mongo.domain;

import com.pelronor.sysframework.fs.FSBaseDomain;

public class FSDomainForMongo extends FSBaseDomain {

    private static final long serialVersionUID = 3361879822679676566L;

}
