/*
 * JSP tag handler for the map toolbar component itself: it supplies the component and renderer
 * type strings that the JSF tag base class uses to create the component and set its renderer, and
 * otherwise defers to UIComponentTag.
 */
package com.icesoft.faces.component.vtsmap;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.webapp.UIComponentTag;
import javax.servlet.jsp.JspException;

public class VTSMapToolbarTag extends UIComponentTag {
    /**
     * Parameter-type arrays for the action, action-listener, validator and value-change-listener
     * method signatures.
     */
    private static Class[] actionArgs = new Class[0];
    private static Class[] actionListenerArgs = {ActionEvent.class};
    private static Class[] validatorArgs = {FacesContext.class, UIComponent.class, Object.class};
    private static Class[] valueChangeListenerArgs = {ValueChangeEvent.class};

    public String getComponentType() {
        return "com.icesoft.faces.VTSMapToolbar";
    }

    public String getRendererType() {
        return "com.icesoft.faces.VTSMapToolbarRenderer";
    }

    public void release() {
        super.release();
    }

    /**
     * A failure while copying tag attributes onto the component is printed, then rethrown as an
     * unchecked exception.
     */
    protected void setProperties(UIComponent _component) {
        try {
            super.setProperties(_component);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public int doStartTag() throws JspException {
        int rc = 0;
        try {
            rc = super.doStartTag();
        } catch (JspException e) {
            throw e;
        } catch (Throwable t) {
            throw new JspException(t);
        }
        return rc;
    }

    /**
     * Same wrapping as doStartTag: a JspException is rethrown unchanged and every other Throwable
     * becomes a JspException.
     */
    public int doEndTag() throws JspException {
        int rc = 0;
        try {
            rc = super.doEndTag();
        } catch (JspException e) {
            throw e;
        } catch (Throwable t) {
            throw new JspException(t);
        }
        return rc;
    }
}
