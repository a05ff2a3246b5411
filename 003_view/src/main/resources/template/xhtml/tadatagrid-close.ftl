</tr></thead><tbody></tbody></table></div>
