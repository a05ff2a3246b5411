<#include "/${parameters.templateDir}/${parameters.expandTheme}/tagriditem-close.ftl"/>
