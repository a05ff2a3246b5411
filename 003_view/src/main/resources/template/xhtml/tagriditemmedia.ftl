<#include "/${parameters.templateDir}/${parameters.expandTheme}/tagriditem.ftl"/>
