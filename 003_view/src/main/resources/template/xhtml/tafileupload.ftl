<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<span<@ta_box/>><@ta_label/><input type="file"<@ta_attrs/><#if taOn(parameters.multiple!"")> multiple="multiple"</#if>/></span>
