/*
 * Local-disk file record type, adding only a serialization version to FSBaseDomain.
 */
package com.pelronor.plugin.fs.local.domain;

import com.pelronor.sysframework.fs.FSBaseDomain;

public class FSDomainForLocalFile extends FSBaseDomain {

    private static final long serialVersionUID = -3164490435439813094L;


}
