<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<#if parameters.outputting??><button type="submit"<@ta_box/><@ta_attrs "outputting"/>>${(parameters.key!"")?html}</button></#if>
