/*
 * JSP tag handler that lets a page declare the map toolbar's pan-buttons component. The JSF tag
 * machinery asks it for the component type to create and the renderer type to assign, then runs
 * the inherited tag lifecycle. Failures in that lifecycle are rewrapped, so callers see only
 * RuntimeException or JspException.
 */
package com.icesoft.faces.component.vtsmap;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.webapp.UIComponentTag;
import javax.servlet.jsp.JspException;

public class VTSMapToolbarPanButtonsTag extends UIComponentTag {
    /**
     * Parameter-type arrays matching the signatures of action, action-listener, validator and
     * value-change-listener methods.
     */
    private static Class[] actionArgs = new Class[0];
    private static Class[] actionListenerArgs = {ActionEvent.class};
    private static Class[] validatorArgs = {FacesContext.class, UIComponent.class, Object.class};
    private static Class[] valueChangeListenerArgs = {ValueChangeEvent.class};

    public String getComponentType() {
        return "com.icesoft.faces.VTSMapToolbarPanButtons";
    }

    public String getRendererType() {
        return "com.icesoft.faces.VTSMapToolbarPanButtonsRenderer";
    }

    public void release() {
        super.release();
    }

    /**
     * Whatever the inherited property copy throws is printed and rethrown unchecked, because this
     * override declares no checked exceptions.
     */
    protected void setProperties(UIComponent _component) {
        try {
            super.setProperties(_component);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * JspException passes through as is, and any other Throwable, errors included, is wrapped so
     * the container always receives a JspException.
     */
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
