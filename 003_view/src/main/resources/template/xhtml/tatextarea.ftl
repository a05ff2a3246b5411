<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<div<@ta_box/>><@ta_label/><textarea<@ta_input/><@ta_attrs "value"/>>${taStr(parameters.value!"")?html}</textarea></div>
