package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaDataGridEditor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * Struts tag for one grid cell editor. Attribute setters only store raw strings, and
 * populateParams copies them onto the TaDataGridEditor component that getBean creates.
 */
public class TaDataGridEditorTag extends AbstractInputElementTag {
    private static final long serialVersionUID = 8332089683341849748L;

    protected String          type;

    protected String          showSelectPanel;

    protected String          editorData;

    protected String          collection;

    protected String          data;

    protected String          filterOrg;

    protected String          max;

    protected String          min;

    protected String          precition;

    protected String          validType;

    protected String          onKeyup;

    protected String          gridItemfn;

    protected String          gridDatafn;

    protected String          gridOptionfn;

    /**
     * Returns a new component for each tag use, so no settings carry over between tags.
     */
    public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {

        return new TaDataGridEditor(stack, req, res);
    }

    @Override
    protected void populateParams() {
        // The superclass copies the shared input attributes first. The copies below then set the
        // editor's own values and can overwrite shared ones such as onKeydown, onFocus and
        // required.
        super.populateParams();
        // The cast holds only because getBean always builds a TaDataGridEditor. Changing getBean
        // to another type makes this throw ClassCastException.
        TaDataGridEditor aTaDataGridEditor = (TaDataGridEditor) this.component;
        // All values pass through as unchecked strings, and an attribute the page leaves out
        // arrives as null.
        aTaDataGridEditor.setType(this.type);
        aTaDataGridEditor.setEditorData(this.editorData);
        aTaDataGridEditor.setCollection(this.collection);
        aTaDataGridEditor.setFilterOrg(this.filterOrg);
        aTaDataGridEditor.setData(this.data);
        aTaDataGridEditor.setMax(this.max);
        aTaDataGridEditor.setMin(this.min);
        aTaDataGridEditor.setPrecition(this.precition);
        // onKeydown, onFocus and required are fields inherited from the superclass. They are still
        // copied here by hand because this class overrides their setters.
        aTaDataGridEditor.setOnKeydown(this.onKeydown);
        aTaDataGridEditor.setOnKeyup(this.onKeyup);

        aTaDataGridEditor.setOnFocus(this.onFocus);
        aTaDataGridEditor.setGridDatafn(this.gridDatafn);
        aTaDataGridEditor.setGridItemfn(this.gridItemfn);
        aTaDataGridEditor.setGridOptionfn(this.gridOptionfn);
        aTaDataGridEditor.setValidType(this.validType);
        aTaDataGridEditor.setRequired(this.required);
        aTaDataGridEditor.setShowSelectPanel(showSelectPanel);

    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * @param editorData
     *            the editorData to set
     */
    public void setEditorData(String editorData) {
        this.editorData = editorData;
    }

    /**
     * @param collection
     *            the collection to set
     */
    public void setCollection(String collection) {
        this.collection = collection;
    }

    /**
     * @param data
     *            the data to set
     */
    public void setData(String data) {
        this.data = data;
    }

    /**
     * @param filterOrg
     *            the filterOrg to set
     */
    public void setFilterOrg(String filterOrg) {
        this.filterOrg = filterOrg;
    }

    /**
     * @param max
     *            the max to set
     */
    public void setMax(String max) {
        this.max = max;
    }

    /**
     * @param min
     *            the min to set
     */
    public void setMin(String min) {
        this.min = min;
    }

    /**
     * @param precition
     *            the precition to set
     */
    public void setPrecition(String precition) {
        this.precition = precition;
    }

    /**
     * @return the onKeydown
     */
    @Override
    public String getOnKeydown() {
        return onKeydown;
    }

    /**
     * @param onKeydown
     *            the onKeydown to set
     */
    @Override
    public void setOnKeydown(String onKeydown) {
        this.onKeydown = onKeydown;
    }

    /**
     * @return the gridItemfn
     */
    public String getGridItemfn() {
        return gridItemfn;
    }

    /**
     * @param gridItemfn
     *            the gridItemfn to set
     */
    public void setGridItemfn(String gridItemfn) {
        this.gridItemfn = gridItemfn;
    }

    /**
     * @return the gridDatafn
     */
    public String getGridDatafn() {
        return gridDatafn;
    }

    /**
     * @param gridDatafn
     *            the gridDatafn to set
     */
    public void setGridDatafn(String gridDatafn) {
        this.gridDatafn = gridDatafn;
    }

    /**
     * @return the gridOptionfn
     */
    public String getGridOptionfn() {
        return gridOptionfn;
    }

    /**
     * @param gridOptionfn
     *            the gridOptionfn to set
     */
    public void setGridOptionfn(String gridOptionfn) {
        this.gridOptionfn = gridOptionfn;
    }

    /**
     * @param onKeyup
     *            the onKeyup to set
     */
    public void setOnKeyup(String onKeyup) {
        this.onKeyup = onKeyup;
    }

    /**
     * @param onFocus
     *            the onFocus to set
     */
    @Override
    public void setOnFocus(String onFocus) {
        this.onFocus = onFocus;
    }

    /**
     * @param validType
     *            the validType to set
     */
    public void setValidType(String validType) {
        this.validType = validType;
    }

    /**
     * @param required
     *            the required to set
     */
    @Override
    public void setRequired(String required) {
        this.required = required;
    }

    /**
     * @return the showSelectPanel
     */
    public String getShowSelectPanel() {
        return showSelectPanel;
    }

    /**
     * @param showSelectPanel
     *            the showSelectPanel to set
     */
    public void setShowSelectPanel(String showSelectPanel) {
        this.showSelectPanel = showSelectPanel;
    }

}
