<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<#if parameters.outputting??><button type="${(parameters.type!"button")?html}"<@ta_box/><@ta_attrs "type,outputting"/>>${(parameters.key!"")?html}</button></#if>
