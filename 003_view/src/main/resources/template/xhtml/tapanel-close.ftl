</div></div>
