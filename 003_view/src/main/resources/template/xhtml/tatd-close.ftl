</td>
