<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<div<@ta_box (parameters.get("class"))!""/><@ta_attrs "name,class"/>>
