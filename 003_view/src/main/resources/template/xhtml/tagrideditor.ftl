<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<span<@ta_box "grideditor"/><@ta_attrs/>></span>
