<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<span<@ta_box/>><input type="checkbox"<@ta_attrs "checked"/><#if ["checked","true"]?seq_contains(taStr(parameters.checked!""))> checked="checked"</#if>/><@ta_label/></span>
