<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<table<@ta_box/><@ta_attrs "name,border,cellpadding,cellspacing,width"/><@taAttr "border", parameters.border!""/><@taAttr "cellpadding", parameters.cellpadding!""/><@taAttr "cellspacing", parameters.cellspacing!""/><@taAttr "width", parameters.width!""/>>
