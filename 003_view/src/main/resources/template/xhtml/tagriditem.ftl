<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<th<@ta_box/><@ta_attrs "name"/>>${(parameters.key!"")?html}
