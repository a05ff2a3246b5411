<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<img<@ta_box/><@ta_attrs "src,width,height,alt"/><@taAttr "src", parameters.src!""/><@taAttr "width", parameters.width!""/><@taAttr "height", parameters.height!""/><@taAttr "alt", parameters.alt!""/>/>
