/*
 * JSP tag handler for the zoom-buttons component. Its component type comes from the component
 * class's constant, so the two cannot drift apart. The renderer type it returns is set on the
 * component by the tag base class, but the component clears it and renders itself.
 */
package com.icesoft.faces.component.vtsmap;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.webapp.UIComponentTag;
import javax.servlet.jsp.JspException;

public class VTSMapToolbarZoomButtonsTag extends UIComponentTag {
    private static Class[] actionArgs = new Class[0];
    private static Class[] actionListenerArgs = {ActionEvent.class};
    private static Class[] validatorArgs = {FacesContext.class, UIComponent.class, Object.class};
    private static Class[] valueChangeListenerArgs = {ValueChangeEvent.class};

    public String getComponentType() {
        return VTSMapToolbarZoomButtons.COMPONENT_TYPE;
    }

    public String getRendererType() {
        return "com.icesoft.faces.VTSMapToolbarZoomButtonsRenderer";
    }

    public void release() {
        super.release();
    }

    /**
     * Exceptions from the inherited attribute copy are printed and rethrown as RuntimeException.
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
     * A JspException is rethrown untouched, while any other Throwable is wrapped in a JspException
     * for the container.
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
