<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<button type="button"<@ta_box/><@ta_attrs/>>${(parameters.key!"")?html}</button>
