<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<input type="hidden"<@ta_attrs/><@taAttr "data-submitKey", tag.submitKey!""/>/>
