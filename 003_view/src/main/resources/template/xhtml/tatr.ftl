<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<tr<@ta_box/><@ta_attrs "name,align,valign"/><@taAttr "align", parameters.align!""/><@taAttr "valign", parameters.valign!""/>>
